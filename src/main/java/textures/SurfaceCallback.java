package textures;

import io.flutter.view.TextureRegistry;

/**
 * The producer's callback; kind says what target is.
 */
public final class SurfaceCallback implements TextureRegistry.SurfaceProducer.Callback {
    public final int kind;
    public final Object target;

    public SurfaceCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
