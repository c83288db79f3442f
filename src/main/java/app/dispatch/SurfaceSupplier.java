/*
 * Single-method interface that receives a PendingSurface to be given a surface.
 */
package app.dispatch;

public interface SurfaceSupplier {
    void bindSurfaceProvider(PendingSurface surfaceProvider);
}
