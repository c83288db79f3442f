package jobs;

import java.util.concurrent.CancellationException;

public class CollectionJob extends TaskJob {
    /**
     * A null cause cancels with a plain CancellationException.
     */
    public void cancel(CancellationException cause) {
        end(null, cause != null ? cause : new CancellationException("Job was cancelled"));
    }
}
