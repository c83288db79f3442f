/*
 * Usage tags a SurfaceSpec carries; DEFAULT is also SurfaceSpec.DEFAULT_USAGE.
 */
package camera;

public enum SurfaceUsage {
    DEFAULT,
    STREAM
}
