package scanner;

import android.view.Surface;

import java.util.function.Consumer;

/**
 * Runs when the camera is done with a provided surface. Kind 0 releases it.
 */
public final class SurfaceReleaser implements Consumer<Object> {
    public final int kind;
    public final Surface surface;

    public SurfaceReleaser(int kind, Surface surface) {
        this.kind = kind;
        this.surface = surface;
    }

    @Override
    public void accept(Object result) {
        if (kind == 0) {
            surface.release();
        }
    }
}
