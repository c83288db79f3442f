/*
 * Bundles a shutdown flag, a state tracker, a camera presence source, and a PipeHolder built
 * lazily on first access.
 */
package pipe;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;

public class PipeCameraFactory {
    public final AtomicBoolean shutdownStarted = new AtomicBoolean();
    public final CameraStateTracker stateTracker = new CameraStateTracker();
    public final CameraPresenceSource presenceSource = new CameraPresenceSource();
    public final Lazy pipeHolder = LazyKt.lazy(session.PipeHolder::new);
}
