/*
 * The three surface format kinds a SurfaceSpec can name, in declaration order.
 */
package camera;

public enum SurfaceKind {
    PRIV,
    YUV,
    JPEG
}
