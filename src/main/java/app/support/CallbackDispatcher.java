/*
 * Routes many unrelated callback interfaces through one class: each instance holds an integer kind
 * and a target object, and each interface method casts target to the type its kind calls for, then
 * forwards to it or runs a little logic on it. Instances share no state beyond these two final
 * fields. Only the method for the interface a given kind was built for is meant to be called. A
 * kind and target that do not match make the cast fail with a ClassCastException at call time.
 * Camera shutdown, frame analysis, the file-dialog channel and zoom carry real logic; the rest
 * delegate.
 */
package app.support;

import android.content.Intent;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import app.dispatch.CaptureParams;
import app.dispatch.Command;
import app.dispatch.CommandSink;
import app.dispatch.ImageForwarder;
import app.dispatch.MultiTaskRunnable;
import app.dispatch.PendingSurface;
import app.dispatch.RotationMonitor;
import app.dispatch.SurfaceSupplier;

import camera.ImageReadyListener;
import camera.ImageSource;

import com.careloops.prime.MainActivity;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.ZoomSuggestionOptions;

import common.DirectExecutors;

import io.flutter.view.TextureRegistry;
import io.sentry.ILogger;
import io.sentry.IScope;
import io.sentry.ITransaction;
import io.sentry.PropagationContext;
import io.sentry.Scope;
import io.sentry.ScopeCallback;
import io.sentry.android.core.internal.gestures.SentryGestureListener;
import io.sentry.android.replay.capture.BufferCaptureStrategy;
import io.sentry.android.replay.capture.SessionCaptureStrategy;
import io.sentry.flutter.SentryFlutterReplayRecorder;
import io.sentry.util.HintUtils;
import io.sentry.util.TracingUtils;

import jobs.TaskJob;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each implemented interface is served by one method below; where a method serves several kinds,
 * the branch is picked by kind, not by which interface the caller used.
 */
public final class CallbackDispatcher
        implements futures.CompleterResolver,
                reflect.InstanceFactory, channel.ReplyHandler,
                CommandSink,
                ImageReadyListener,
                ScopeCallback,
                HintUtils.SentryHintFallback,
                Scope.IWithPropagationContext,
                SurfaceSupplier,
                tasks.CompletionListener,
                tasks.FailureListener,
                tasks.ResultListener,
                ZoomSuggestionOptions.ZoomCallback,
                concurrency.AsyncTransform,
                mapping.Mapper,
                channel.MethodHandler {
    /**
     * Object the callbacks act on; its real type depends on kind, for example a SurfaceProducer
     * for kind 18 or a CameraRegistry for kind 7.
     */
    public final Object target;
    /**
     * Selects the branch in methods that serve several kinds; methods with a single behaviour
     * ignore it.
     */
    public final int kind;

    /**
     * Surface-provider constructor: kind is fixed at 18 and only the producer is kept, so
     * bindSurfaceProvider can cast target to a SurfaceProducer.
     */
    public CallbackDispatcher(scanner.CameraSession owner, TextureRegistry.SurfaceProducer surfaceProducer) {
        this.kind = 18;
        this.target = surfaceProducer;
    }

    @Override
    public Object shutdown(futures.FutureCompleter completer) {
        // Returns a text label for the future being resolved; the real work is tying completer to
        // a later event. Kind 0 waits on a job, kind 4 tears down a camera runtime, and any other
        // kind just stores completer in a registry.
        switch (this.kind) {
            case 0:
                TaskJob job = (TaskJob) target;
                // The completer is resolved from the job's completion through a CallbackAdapter of
                // kind 1.
                job.whenDone(new camera.CallbackAdapter(1, completer));
                return "Job.asListenableFuture";
            case 4:
                app.dispatch.CameraRuntime holder = (app.dispatch.CameraRuntime) target;
                // The scheduler is stopped before the rotation monitor and the cameras are torn
                // down.
                holder.scheduler.stop();
                // The rotation monitor is only touched if its lazy value was already initialized,
                // so shutdown does not create it just to tear it down.
                if (holder.rotationMonitor.isInitialized()) {
                    RotationMonitor frameSync = (RotationMonitor) holder.rotationMonitor.getValue();
                    synchronized (frameSync.lock) {
                        frameSync.listener.disable();
                        frameSync.observers.clear();
                        // The three resets happen under the monitor's lock, so any thread taking
                        // that lock sees them together.
                        frameSync.rotation = -1;
                    }
                }
                camera.CameraRegistry repo = holder.repository;
                pending.PendingResult releaseFuture;
                // Under the registry lock: with no cameras, an existing release future is reused
                // or an already-done one is used. Otherwise the release future is created once and
                // kept on the registry, every camera moves to releasing and is released, and the
                // map is cleared. Example: with two cameras, both land in releasing, two release
                // calls start and the map ends empty, so a second shutdown takes the empty branch
                // and gets the same release future.
                synchronized (repo.lock) {
                    boolean isEmpty = repo.cameras.isEmpty();
                    releaseFuture = repo.releaseFuture;
                    if (isEmpty) {
                        if (releaseFuture == null) {
                            releaseFuture = concurrency.ImmediateFutures.DONE;
                        }
                    } else {
                        if (releaseFuture == null) {
                            // A dispatcher of kind 7 falls to the default branch of this method,
                            // which stores its completer as the registry's releaseCompleter.
                            releaseFuture = common.FutureAdapters.create(new CallbackDispatcher(7, repo));
                            repo.releaseFuture = releaseFuture;
                        }
                        repo.releasing.addAll(repo.cameras.values());
                        for (camera.CameraHandle session : repo.cameras.values()) {
                            pending.PendingResult releaseSessionFuture = session.release();
                            MultiTaskRunnable task = new MultiTaskRunnable(9, repo, session);
                            // Each session's release completion runs a MultiTaskRunnable of kind
                            // 9, holding both the registry and that session, on the completing
                            // thread via the direct executor.
                            releaseSessionFuture.whenComplete(DirectExecutors.direct(), task);
                        }
                        repo.cameras.clear();
                    }
                }
                // The completer passed in is only handed on once the release future completes, and
                // that step runs on the runtime's executor.
                MultiTaskRunnable shutdownTask = new MultiTaskRunnable(1, holder, completer);
                releaseFuture.whenComplete(holder.executor, shutdownTask);
                return "CameraX shutdownInternal";
            default:
                camera.CameraRegistry deferredRelease = (camera.CameraRegistry) target;
                // The completer is stored under the registry lock so that other threads holding
                // the same lock see it.
                synchronized (deferredRelease.lock) {
                    deferredRelease.releaseCompleter = completer;
                }
                return "CameraRepository-deinit";
        }
    }

    @Override
    public void analyze(ImageSource image) {
        // Any throwable from the branches, checked or not, is rethrown unchanged through
        // rethrowUnchecked, though the signature declares none.
        try {
            switch (this.kind) {
                case 6:
                    ImageForwarder sync = (ImageForwarder) target;
                    synchronized (sync.lock) {
                        // The pending count is raised under the lock before processing starts, so
                        // it already includes this image while process runs.
                        sync.pending++;
                    }
                    sync.process(image);
                    return;
                default:
                    FrameAnalyzer analyzer = (FrameAnalyzer) target;
                    // Fails with a NullPointerException on a null image before any frame is taken.
                    image.getClass();
                    try {
                        // Only the newest available frame is taken; an IllegalStateException here
                        // is caught below and only logged.
                        app.dispatch.Frame frame = image.acquireLatestImage();
                        if (frame != null) {
                            imaging.FrameBuffer buffer = analyzer.frames;
                            buffer.getClass();
                            CaptureParams params = frame.captureParams();
                            camera.CaptureResultInfo state;
                            if (params instanceof capture.CaptureMetadata) {
                                state = ((capture.CaptureMetadata) params).result;
                            } else {
                                state = null;
                            }
                            // A frame is kept only when a capture result exists, focus is locked
                            // or passively focused, and exposure and white balance have both
                            // converged; every other frame is closed at once.
                            if (state != null
                                    && (state.focusState() == camera.FocusState.LOCKED_FOCUSED
                                            || state.focusState() == camera.FocusState.PASSIVE_FOCUSED)
                                    && state.exposureState() == camera.ExposureState.CONVERGED
                                    && state.whiteBalanceState() == camera.WhiteBalanceState.CONVERGED) {
                                app.dispatch.Frame evicted = null;
                                synchronized (buffer.lock) {
                                    // The buffer holds at most three frames with the newest at the
                                    // front: at size 3 one frame is removed before the new one is
                                    // added, so a fourth arrival still leaves three.
                                    if (buffer.queue.size() >= 3) {
                                        evicted = buffer.removeOldest();
                                    }
                                    buffer.queue.addFirst(frame);
                                }
                                if (buffer.listener != null) {
                                    if (evicted != null) {
                                        evicted.close();
                                    }
                                }
                            } else {
                                buffer.listener.getClass();
                                frame.close();
                            }
                        }
                    } catch (IllegalStateException e) {
                        // Logging depends on the error level being enabled; the frame is simply
                        // skipped either way.
                        if (common.Logs.errorEnabled()) {
                            Log.e("CXCP", "Failed to acquire latest image");
                        }
                    }
                    return;
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override
    public void accept(Object object, Class cls) {
        // Kind 13 passes target as an ILogger, and any other kind passes it as a nullable
        // consumer, to the matching static helper together with the object and its class.
        switch (this.kind) {
            case 13:
                HintUtils.a((ILogger) target, object, cls);
                return;
            default:
                HintUtils.b((HintUtils.SentryNullableConsumer) target, object, cls);
                return;
        }
    }

    @Override
    public pending.PendingResult apply(Object obj) {
        // Target must be a CallbackAdapter whose result is a PendingResult; any other result type
        // fails the cast.
        return (pending.PendingResult) ((camera.CallbackAdapter) target).invoke(obj);
    }

    @Override
    public void forward(Command command) {
        ((CommandSink) target).forward(command);
    }

    @Override
    public void bindSurfaceProvider(PendingSurface surfaceProvider) {
        // Registers a surface callback for the request and sizes the producer to the requested
        // width and height. Then it hands the producer's surface to the request with a direct
        // executor and a SurfaceReleaser that is given that surface.
        TextureRegistry.SurfaceProducer producer = (TextureRegistry.SurfaceProducer) target;
        surfaceProvider.getClass();
        producer.setCallback(new textures.SurfaceCallback(2, surfaceProvider));
        Size size = surfaceProvider.size;
        producer.setSize(size.getWidth(), size.getHeight());
        Surface surface = producer.getSurface();
        surface.getClass();
        surfaceProvider.provide(surface, DirectExecutors.direct(), new scanner.SurfaceReleaser(0, surface));
    }

    @Override
    public Object createInstance() {
        // Kind 1 calls a no-argument constructor; any other kind creates an instance of the target
        // class through the allocator and wraps any failure in a RuntimeException that names the
        // class.
        switch (this.kind) {
            case 1:
                Constructor<?> constructor = (Constructor) target;
                Object obj = null;
                try {
                    obj = constructor.newInstance();
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + reflection.ReflectionHelper.describe(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    // A failure thrown inside the constructor is reported with its own cause
                    // rather than the reflection wrapper; obj stays null unless newInstance
                    // returns.
                    status.Reporter.fail("Failed to invoke constructor '" + reflection.ReflectionHelper.describe(constructor) + "' with no args", e.getCause());
                } catch (IllegalAccessException e) {
                    status.Reporter.fail("Unexpected IllegalAccessException occurred (Gson 2.12.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
                }
                return obj;
            default:
                Class cls = (Class) target;
                try {
                    return reflect.Allocator.INSTANCE.allocate(cls);
                } catch (Exception e2) {
                    throw new RuntimeException("Unable to create instance of " + cls + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e2);
                }
        }
    }

    @Override
    public void dispatch(Object obj) {
        // Kind 19 forwards to a success handler and any other kind to a result handler, with the
        // same argument.
        switch (this.kind) {
            case 19:
                ((scanner.SuccessHandler) target).invoke(obj);
                return;
            default:
                ((scanner.ResultHandler) target).invoke(obj);
                return;
        }
    }

    @Override
    public void onComplete(tasks.TaskResult task) {
        // The scanner is closed once the task completes, whether it succeeded or failed; the task
        // itself is only null-checked.
        BarcodeScanner scanner = (BarcodeScanner) target;
        task.getClass();
        scanner.close();
    }

    @Override
    public void onFailure(Exception exception) {
        Function1 callback = (Function1) target;
        // Falls back to toString when there is no localized message, so the callback never
        // receives null. Example: an exception built without a message yields just its class name.
        String message = exception.getLocalizedMessage();
        if (message == null) {
            message = exception.toString();
        }
        callback.invoke(message);
    }

    @Override
    public void onMethodCall(channel.MethodInvocation call, channel.ResultSink result) {
        MainActivity activity = (MainActivity) target;
        call.getClass();
        // Only one file dialog may be open: a stored pending result means an earlier call has not
        // been answered yet, so this call is rejected as busy.
        if (activity.pendingResult != null) {
            ((plugin.ChannelResult) result).reportError("busy", "A file dialog is already open.", null);
            return;
        }
        String str = call.method;
        // saveText stores the content and the result on the activity before launching the
        // create-document picker. A missing content, MIME type or file name falls back to empty
        // text, a JSON type or a fixed name.
        if (str.equals("saveText")) {
            String content = (String) call.argument("content");
            if (content == null) {
                content = "";
            }
            activity.pendingContent = content;
            activity.pendingResult = (plugin.ChannelResult) result;
            Intent intent = new Intent("android.intent.action.CREATE_DOCUMENT");
            intent.addCategory("android.intent.category.OPENABLE");
            String mimeType = (String) call.argument("mimeType");
            if (mimeType == null) {
                mimeType = "application/json";
            }
            intent.setType(mimeType);
            String fileName = (String) call.argument("fileName");
            if (fileName == null) {
                fileName = "prime-backup.json";
            }
            intent.putExtra("android.intent.extra.TITLE", fileName);
            try {
                // If no activity can handle the intent, both pending fields are cleared again so
                // later calls are not refused as busy.
                activity.startActivityForResult(intent, 4711);
            } catch (Exception e) {
                activity.pendingResult = null;
                activity.pendingContent = null;
                ((plugin.ChannelResult) result).reportError("unavailable", "No file app available.", null);
            }
            return;
        }
        // openText keeps only the result, since nothing is written, and lets the picker accept any
        // MIME type under its own request code; a method other than saveText or openText is
        // answered as not implemented.
        if (str.equals("openText")) {
            activity.pendingResult = (plugin.ChannelResult) result;
            Intent intent2 = new Intent("android.intent.action.OPEN_DOCUMENT");
            intent2.addCategory("android.intent.category.OPENABLE");
            intent2.setType("*/*");
            try {
                activity.startActivityForResult(intent2, 4712);
            } catch (Exception e2) {
                activity.pendingResult = null;
                activity.pendingContent = null;
                ((plugin.ChannelResult) result).reportError("unavailable", "No file app available.", null);
            }
            return;
        }
        ((plugin.ChannelResult) result).reportNotImplemented();
    }

    @Override
    public void handleKeyEvent(Object obj) {
        // Target is another dispatcher whose own target is the responder; handled stays false when
        // the reply is null or its JSON cannot be read.
        CallbackDispatcher callback = (CallbackDispatcher) target;
        boolean handled = false;
        if (obj != null) {
            try {
                handled = ((JSONObject) obj).getBoolean("handled");
            } catch (JSONException e) {
                Log.e("KeyEventChannel", "Unable to unpack JSON message: " + e);
            }
        }
        ((camera.EventResponder) callback.target).respond(handled);
    }

    @Override
    public void run(IScope scope) {
        // Kinds 8 to 12 each pass the scope to one fixed static helper, with target cast to the
        // type that helper takes; any other kind passes the scope together with a propagation
        // context.
        switch (this.kind) {
            case 8:
                SentryGestureListener.e((SentryGestureListener) target, scope);
                return;
            case 9:
                SentryGestureListener.d((ITransaction[]) target, scope);
                return;
            case 10:
                BufferCaptureStrategy.a((BufferCaptureStrategy) target, scope);
                return;
            case 11:
                SessionCaptureStrategy.b((SessionCaptureStrategy) target, scope);
                return;
            case 12:
                SentryFlutterReplayRecorder.a((recording.RecorderBridge) target, scope);
                return;
            default:
                TracingUtils.c(scope, (PropagationContext) target);
                return;
        }
    }

    @Override
    public boolean setZoom(float ratio) {
        // Returns false only when the session has no camera binding yet, signalled by a
        // CameraNotReadyException caught right here; with a binding but no zoom control it still
        // returns true without changing zoom.
        scanner.ScannerView zoom = (scanner.ScannerView) target;
        try {
            scanner.CameraSession session = zoom.session;
            // A null session fails with a NullPointerException instead of returning false.
            session.getClass();
            provider.CameraBinding binding = session.provider;
            if (binding == null) {
                throw new scanner.CameraNotReadyException();
            }
            camera.ZoomControl control = binding.control();
            if (control != null) {
                ((camera.ControlHandle) control).applyZoomRatio(ratio);
            }
            return true;
        } catch (scanner.CameraNotReadyException e) {
            return false;
        }
    }

    /**
     * General constructor used for every kind but 18; kind and target must match, because each
     * method casts target without checking it.
     */
    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object convert(Object obj) {
        // Target must be a ShutdownCallback, and its result must be null or the cast to Void
        // fails.
        return (Void) ((ShutdownCallback) target).invoke(obj);
    }

    @Override
    public void accept(PropagationContext propagationContext) {
        // Passes the target scope and the context to a static tracing helper.
        TracingUtils.b((IScope) target, propagationContext);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrowUnchecked(...).
        throw (T) thrown;
    }
}
