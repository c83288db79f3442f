/*
 * Size tiers a SurfaceSpec can name: preview, record and maximum.
 */
package camera;

public enum SurfaceSizeTier {
    PREVIEW,
    RECORD,
    MAXIMUM
}
