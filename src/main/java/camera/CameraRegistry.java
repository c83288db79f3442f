package camera;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Open cameras by id, and those still being released. releaseFuture completes, through
 * releaseCompleter, when the last of them is released.
 */
public class CameraRegistry {
    public final Object lock = new Object();
    public final Map<String, CameraHandle> cameras = new HashMap<>();
    public final Set<CameraHandle> releasing = new HashSet<>();
    public pending.PendingResult releaseFuture;
    public futures.FutureCompleter releaseCompleter;
}
