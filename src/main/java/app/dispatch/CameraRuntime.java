package app.dispatch;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The camera's runtime: its scheduler thread, executor, camera registry and pipe factory, made
 * and started together. The rotation monitor is made on first use.
 */
public class CameraRuntime {
    public final HandlerThread schedulerThread;
    public final Scheduler scheduler;
    public final Lazy rotationMonitor;
    public final camera.CameraRegistry repository = new camera.CameraRegistry();
    public final Executor executor = new LockedExecutor(Executors.newSingleThreadExecutor());
    public final pipe.PipeCameraFactory pipeFactory = new pipe.PipeCameraFactory();

    public CameraRuntime(Context context) {
        schedulerThread = new HandlerThread("CameraX-scheduler");
        schedulerThread.start();
        scheduler = new Scheduler(new Handler(schedulerThread.getLooper()));
        rotationMonitor = LazyKt.lazy(() -> new RotationMonitor(context));
    }
}
