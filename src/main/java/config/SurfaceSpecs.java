/*
 * Static factory wrapping the SurfaceSpec constructor; each call returns a new instance, with the
 * arguments unchecked.
 */
package config;

import camera.SurfaceKind;
import camera.SurfaceSizeTier;
import camera.SurfaceSpec;
import camera.SurfaceUsage;

public final class SurfaceSpecs {
    private SurfaceSpecs() {
    }

    public static SurfaceSpec of(SurfaceKind kind, SurfaceSizeTier tier, SurfaceUsage usage) {
        return new SurfaceSpec(kind, tier, usage);
    }
}
