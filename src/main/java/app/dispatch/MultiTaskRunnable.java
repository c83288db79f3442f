/*
 * Bundles many kinds of deferred action into one Runnable. The constructor stores a task id plus
 * two untyped objects, and run switches on the id, casts target and argument to the types that
 * branch expects, and performs the action. The branches deliver camera results, shut down the
 * camera runtime, release sessions, add or remove LiveData observers, finish pending releases,
 * check surface termination, forward to static helpers of the imported observer classes, and
 * update task holders and registries. Branches that lock synchronize on the objects they were
 * handed or on those objects' members. An id paired with objects of the wrong types fails with
 * ClassCastException only when run executes.
 */
package app.dispatch;

import android.graphics.Typeface;
import android.util.Log;

import common.ThreadUtil;

import io.sentry.Breadcrumb;
import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.SpanContext;
import io.sentry.android.core.anr.AnrProfileManager;
import io.sentry.android.core.anr.AnrProfilingIntegration;
import io.sentry.android.core.internal.util.SentryFrameMetricsCollector;
import io.sentry.android.ndk.NdkScopeObserver;
import io.sentry.android.replay.ScreenshotRecorderConfig;
import io.sentry.android.replay.capture.BufferCaptureStrategy;
import io.sentry.android.replay.util.ReplayExecutorService;
import io.sentry.cache.PersistingScopeObserver;
import io.sentry.flutter.SentryFlutterReplayRecorder;
import io.sentry.protocol.Contexts;
import io.sentry.protocol.Request;
import io.sentry.protocol.SentryId;
import io.sentry.protocol.User;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Chooses the branch in run. Values 0 through 28 each have their own case, and every other
     * value, negative ones included, falls to the default task-registry update.
     */
    public final int taskId;
    /**
     * Cast in run to whatever type the chosen branch needs, so a mismatch with taskId shows up
     * only as a ClassCastException at run time.
     */
    public final Object target;
    /**
     * Second operand, cast the same way as target; branch 2 checks it for null, and the other
     * branches use it as given.
     */
    public final Object argument;

    public MultiTaskRunnable(int taskId, Object target, Object argument) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
    }

    /**
     * For every key in the argument set, removes all registry entries whose key has an equal id,
     * not just the identical key, while holding the registry lock. Matches are gathered into a
     * list first and removed afterwards, because removing from the key set while iterating it
     * would throw ConcurrentModificationException. Example: the set holds one key with id A and
     * the registry holds two different keys with id A; both are collected, then both removed.
     */
    private void removeMatchingKeys() {
        camera.RegistryOwner owner = (camera.RegistryOwner) this.target;
        Set<RegistryKey> set = (Set) this.argument;
        registry.KeyRegistry keyRegistry = owner.registry;
        ThreadUtil.checkMainThread();
        synchronized (keyRegistry.lock) {
            for (final RegistryKey removedKey : set) {
                Iterable<RegistryKey> keys = keyRegistry.entries.keySet();
                ArrayList<RegistryKey> matches = new ArrayList<>();
                for (RegistryKey key : keys) {
                    if (key.id.equals(removedKey.id)) {
                        matches.add(key);
                    }
                }
                for (RegistryKey match : matches) {
                    keyRegistry.entries.remove(match);
                }
            }
        }
    }

    /**
     * Ends one handle's release. The handle is dropped from the releasing set under the store
     * lock; when it was the last one, the pending release future is completed with null and both
     * fields are cleared, so the next release starts from null. While handles remain, nothing is
     * completed.
     */
    private void removeObserverAndRelease() {
        camera.CameraRegistry store = (camera.CameraRegistry) this.target;
        camera.CameraHandle handle = (camera.CameraHandle) this.argument;
        synchronized (store.lock) {
            store.releasing.remove(handle);
            if (store.releasing.isEmpty()) {
                // getClass acts as a null check, so with no completer a NullPointerException is
                // thrown before any field is cleared.
                store.releaseCompleter.getClass();
                store.releaseCompleter.set(null);
                store.releaseCompleter = null;
                store.releaseFuture = null;
            }
        }
    }

    /**
     * Blocks on the surface's termination future. On normal completion the shared total counter is
     * decremented and logged together with the used count. Any exception, interruption included,
     * is logged with the stack trace passed as the argument and rethrown as
     * IllegalArgumentException. The closed flag and use count in that message are read under the
     * surface lock so they form one consistent snapshot. On that path the total counter is not
     * decremented.
     */
    private void onSurfaceTerminated() {
        camera.TrackedSurface surface = (camera.TrackedSurface) this.target;
        String stackTrace = (String) this.argument;
        try {
            surface.terminationFuture.get();
            surface.logCounts("Surface terminated", camera.TrackedSurface.totalCount.decrementAndGet(), camera.TrackedSurface.usedCount.get());
        } catch (Exception e) {
            common.LogUtil.error("DeferrableSurface", "Unexpected surface termination for " + surface + "\nStack Trace:\n" + stackTrace);
            String message;
            synchronized (surface.lock) {
                message = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", surface, surface.closed, surface.useCount);
            }
            throw new IllegalArgumentException(message, e);
        }
    }


    @Override
    public final void run() {
        // Every case returns right after its action, so no case falls through into the next.
        switch (this.taskId) {

            case 0:
                // Cases 0 and 3 hand the stored result to the listener that was passed as the
                // argument.
                FrameResult frameResult = (FrameResult) this.target;
                ((camera.ResultListener) this.argument).onResult(frameResult);
                return;
            case 1:
                // Shuts the camera runtime down, then completes the completer with null. The
                // getAndSet on shutdownStarted lets only the first run reset the state tracker,
                // stop camera-id collection and close the pipe; later runs go straight to the
                // executor and thread steps.
                CameraRuntime runtime = (CameraRuntime) this.target;
                futures.FutureCompleter completer = (futures.FutureCompleter) this.argument;
                pipe.PipeCameraFactory factory = runtime.pipeFactory;
                if (!factory.shutdownStarted.getAndSet(true)) {
                    pipe.CameraStateTracker tracker = factory.stateTracker;
                    // getClass is a null check on the tracker. The active flag is cleared outside
                    // the lock, then the current state, count and listeners are reset under it.
                    tracker.getClass();
                    tracker.active = false;
                    synchronized (tracker.lock) {
                        tracker.current = null;
                        tracker.count = 0;
                        tracker.listeners.clear();
                    }
                    pipe.CameraPresenceSource presenceSource = factory.presenceSource;
                    presenceSource.getClass();
                    Log.i("PipePresenceSrc", "Stopping camera ID flow collection.");
                    AtomicBoolean collecting = presenceSource.collecting;
                    // compareAndSet makes stopping a one-time step: a second stop finds the flag
                    // already false and leaves the job and its field alone.
                    if (collecting.compareAndSet(true, false)) {
                        jobs.CollectionJob job = presenceSource.collectionJob;
                        if (job != null) {
                            job.cancel(null);
                        }
                        presenceSource.collectionJob = null;
                    }
                    // The pipe holder is lazy, so checking isInitialized first avoids creating a
                    // pipe only to close it.
                    if (factory.pipeHolder.isInitialized()) {
                        session.PipeHolder holder = (session.PipeHolder) factory.pipeHolder.getValue();
                        synchronized (holder.lock) {
                            // A holder found already closed throws IllegalStateException, so the
                            // executor shutdown and the completer below are never reached on that
                            // path.
                            if (!holder.closed) {
                                control.CameraController controller = (control.CameraController) holder.graph.controllerRef.get();
                                controller.close();
                                holder.closed = true;
                            } else {
                                throw new IllegalStateException("Check failed.");
                            }
                        }
                    }
                }
                // Thread and executor teardown only happen when a scheduler thread exists. The
                // executor is shut down under its own lock and only if it is not already shut
                // down, so a repeated call skips the shutdown.
                if (runtime.schedulerThread != null) {
                    Executor executor = runtime.executor;
                    if (executor instanceof LockedExecutor) {
                        LockedExecutor lockedExecutor = (LockedExecutor) executor;
                        synchronized (lockedExecutor.lock) {
                            if (!lockedExecutor.delegate.isShutdown()) {
                                lockedExecutor.delegate.shutdown();
                            }
                        }
                    }
                    runtime.schedulerThread.quit();
                }
                // Completing last signals that every step above has finished; this runs on every
                // call, including calls made after shutdown had already started.
                completer.set(null);
                return;
            case 2:
                // Releases primary first and secondary second; secondary may be null, primary is
                // used without a check.
                ReleasableSession primary = (ReleasableSession) this.target;
                ReleasableSession secondary = (ReleasableSession) this.argument;
                primary.release();
                if (secondary != null) {
                    secondary.release();
                }
                return;
            case 3:
                ProcessedResult processedResult = (ProcessedResult) this.target;
                ((camera.ResultListener) this.argument).onResult(processedResult);
                return;
            case 4:
                ((SessionController) this.target).apply((SessionUpdate) this.argument);
                return;
            case 5:
                ((fonts.TypefaceCallback) this.target).onTypefaceRetrieved((Typeface) this.argument);
                return;
            case 6:
                removeMatchingKeys();
                return;
            case 7:
                // Detaches the observer from the camera handle's state LiveData.
                camera.CameraHandle cameraHandle = (camera.CameraHandle) this.target;
                androidx.lifecycle.Observer observer = (androidx.lifecycle.Observer) this.argument;
                cameraHandle.getInfo().getStateData().removeObserver(observer);
                return;
            case 8:
                // observeForever: wrap the observer and append it to the observer map unless it is already present
                camera.CameraDetails details = (camera.CameraDetails) this.target;
                camera.StateObserver stateObserver = (camera.StateObserver) this.argument;
                androidx.lifecycle.LiveData liveData = details.getStateData();
                liveData.getClass();
                // The main-thread assertion comes before any map change, so a call from another
                // thread leaves the observer map untouched.
                androidx.lifecycle.LiveData.assertMainThread("observeForever");
                androidx.lifecycle.LiveData.ObserverWrapper wrapper = new androidx.lifecycle.LiveData.AlwaysActiveObserver(liveData, stateObserver);
                observers.ObserverMap observerMap = liveData.mObservers;
                // If the observer is already registered, its existing wrapper is kept and the
                // newly built wrapper is discarded.
                observers.ObserverEntry existing = observerMap.getEntry(stateObserver);
                androidx.lifecycle.LiveData.ObserverWrapper previous;
                if (existing != null) {
                    previous = (androidx.lifecycle.LiveData.ObserverWrapper) existing.value;
                } else {
                    observers.ObserverEntry entry = new observers.ObserverEntry(stateObserver, wrapper);
                    // New entries go at the tail of the doubly linked list; when tail is null the
                    // map is empty and the entry becomes both head and tail.
                    observerMap.size++;
                    observers.ObserverEntry tail = observerMap.tail;
                    if (tail == null) {
                        observerMap.head = entry;
                        observerMap.tail = entry;
                    } else {
                        tail.next = entry;
                        entry.previous = tail;
                        observerMap.tail = entry;
                    }
                    previous = null;
                }
                // Only a first-time registration activates the wrapper; re-adding an observer whose
                // wrapper is not lifecycle-bound does nothing.
                if (!(previous instanceof androidx.lifecycle.LiveData.LifecycleBoundObserver)) {
                    if (previous == null) {
                        wrapper.activeStateChanged(true);
                    }
                } else {
                    throw new IllegalArgumentException("Cannot add the same observer with different lifecycles");
                }
                return;
            case 9:
                removeObserverAndRelease();
                return;
            case 10:
                onSurfaceTerminated();
                return;
            case 11:
                // Cases 11 through 27 only forward target and argument, in the order shown, to
                // static helpers of the imported observer and integration classes.
                AnrProfilingIntegration.b((AnrProfilingIntegration) this.target, (AnrProfileManager) this.argument);
                return;
            case 12:
                SentryFrameMetricsCollector.e((SentryFrameMetricsCollector) this.target, (ILogger) this.argument);
                return;
            case 13:
                NdkScopeObserver.f((NdkScopeObserver) this.target, (SpanContext) this.argument);
                return;
            case 14:
                NdkScopeObserver.e((NdkScopeObserver) this.target, (Breadcrumb) this.argument);
                return;
            case 15:
                NdkScopeObserver.b((NdkScopeObserver) this.target, (User) this.argument);
                return;
            case 16:
                BufferCaptureStrategy.c((File) this.target, (BufferCaptureStrategy) this.argument);
                return;
            case 17:
                ReplayExecutorService.a((Runnable) this.target, (ReplayExecutorService) this.argument);
                return;
            case 18:
                PersistingScopeObserver.f((PersistingScopeObserver) this.target, (SentryId) this.argument);
                return;
            case 19:
                PersistingScopeObserver.m((PersistingScopeObserver) this.target, (Contexts) this.argument);
                return;
            case 20:
                PersistingScopeObserver.h((PersistingScopeObserver) this.target, (String) this.argument);
                return;
            case 21:
                PersistingScopeObserver.c((PersistingScopeObserver) this.target, (User) this.argument);
                return;
            case 22:
                PersistingScopeObserver.k((PersistingScopeObserver) this.target, (SentryLevel) this.argument);
                return;
            case 23:
                PersistingScopeObserver.l((PersistingScopeObserver) this.target, (Runnable) this.argument);
                return;
            case 24:
                PersistingScopeObserver.i((PersistingScopeObserver) this.target, (Request) this.argument);
                return;
            case 25:
                PersistingScopeObserver.d((PersistingScopeObserver) this.target, (Collection) this.argument);
                return;
            case 26:
                PersistingScopeObserver.n((PersistingScopeObserver) this.target, (Breadcrumb) this.argument);
                return;
            case 27:
                SentryFlutterReplayRecorder.f((SentryFlutterReplayRecorder) this.target, (ScreenshotRecorderConfig) this.argument);
                return;
            case 28:
                // onActivate runs before current is reassigned, so anything it reads from the
                // holder is still the previous entry; onChanged runs afterwards and sees the new
                // one. getClass is a null check on the holder.
                tasks.TaskHolder taskHolder = (tasks.TaskHolder) this.target;
                tasks.TaskEntry taskEntry = (tasks.TaskEntry) this.argument;
                taskHolder.getClass();
                taskEntry.onActivate.run();
                taskHolder.current = taskEntry;
                taskHolder.onChanged.run();
                return;
            default:
                // Moves the holder from pending to completed and refreshes it, then refreshes
                // every holder that was completed before it, all while synchronized on the
                // registry. The completed set is copied before this holder is added, so the holder
                // is refreshed once, or twice if it was already in that set.
                tasks.TaskRegistry taskRegistry = (tasks.TaskRegistry) this.target;
                tasks.TaskHolder changedHolder = (tasks.TaskHolder) this.argument;
                synchronized (taskRegistry) {
                    HashSet previouslyCompleted = new HashSet(taskRegistry.completed);
                    taskRegistry.pending.remove(changedHolder);
                    taskRegistry.completed.add(changedHolder);
                    tasks.TaskEntry currentEntry = changedHolder.current;
                    handles.TaskHandle handle;
                    // Drop the id mapping unless the current entry is retained
                    if (currentEntry == null || (handle = currentEntry.handle) == null || !((tasks.TaskState) handle.owner).isRetained()) {
                        tasks.TaskEntry entryForId = changedHolder.current;
                        if ((entryForId != null ? entryForId.getId() : null) != null) {
                            tasks.TaskEntry entryToRemove = changedHolder.current;
                            taskRegistry.byId.remove(entryToRemove != null ? entryToRemove.getId() : null);
                        }
                    }
                    // The changed holder is refreshed first, then the earlier completed holders in
                    // the unspecified order of the HashSet copy.
                    taskRegistry.refresh(changedHolder);
                    Iterator iterator = previouslyCompleted.iterator();
                    while (iterator.hasNext()) {
                        taskRegistry.refresh((tasks.TaskHolder) iterator.next());
                    }
                }
                return;
        }
    }
}
