package camera;

import java.util.ArrayList;
import java.util.List;

/**
 * Surface specs in the order they were added.
 */
public class SurfaceSet {
    public final List<SurfaceSpec> specs = new ArrayList<>();

    public void add(SurfaceSpec spec) {
        specs.add(spec);
    }
}
