/*
 * Immutable triple of surface kind, size tier and usage, built directly or through
 * SurfaceSpecs.of; DEFAULT_USAGE is SurfaceUsage.DEFAULT.
 */
package camera;

public class SurfaceSpec {
    public static final SurfaceUsage DEFAULT_USAGE = SurfaceUsage.DEFAULT;
    public final SurfaceKind kind;
    public final SurfaceSizeTier tier;
    public final SurfaceUsage usage;

    public SurfaceSpec(SurfaceKind kind, SurfaceSizeTier tier, SurfaceUsage usage) {
        this.kind = kind;
        this.tier = tier;
        this.usage = usage;
    }
}
