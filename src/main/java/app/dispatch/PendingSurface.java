package app.dispatch;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * The camera's request for a surface of a given size. Once the camera is done with the provided
 * surface, the releaser runs on the executor it came with.
 */
public class PendingSurface {
    public final Size size;
    public Surface surface;
    public Executor executor;
    public Consumer<Object> releaser;

    public PendingSurface(Size size) {
        this.size = size;
    }

    public void provide(Surface surface, Executor executor, Consumer<Object> releaser) {
        this.surface = surface;
        this.executor = executor;
        this.releaser = releaser;
    }

    /**
     * Called by the camera when it no longer draws into the surface.
     */
    public void done() {
        Surface provided = surface;
        executor.execute(() -> releaser.accept(provided));
    }
}
