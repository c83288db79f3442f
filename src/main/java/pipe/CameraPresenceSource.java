package pipe;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Collects the camera ids present from the start, until stopped.
 */
public class CameraPresenceSource {
    public final AtomicBoolean collecting = new AtomicBoolean(true);
    public jobs.CollectionJob collectionJob = new jobs.CollectionJob();
}
