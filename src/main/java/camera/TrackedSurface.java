/*
 * Counts surfaces process-wide in two static counters and logs each creation with the current
 * totals. It completes terminationFuture when the surface is closed while its use count is zero.
 * The lock guards closed and useCount together, so close reads a consistent pair.
 */
package camera;

import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A surface the camera draws into. terminationFuture completes once it is closed and unused.
 */
public class TrackedSurface {
    public static final AtomicInteger totalCount = new AtomicInteger();
    public static final AtomicInteger usedCount = new AtomicInteger();
    public final Object lock = new Object();
    public final pending.PendingResult terminationFuture = new pending.PendingResult();
    public boolean closed;
    public int useCount;

    public TrackedSurface() {
        logCounts("Surface created", totalCount.incrementAndGet(), usedCount.get());
    }

    public void logCounts(String message, int total, int used) {
        Log.d("DeferrableSurface", message + "[total_surfaces=" + total + ", used_surfaces=" + used + "](" + this + ")");
    }

    public void close() {
        synchronized (lock) {
            // A second close returns here, so close completes terminationFuture at most once.
            if (closed) {
                return;
            }
            closed = true;
            // When uses are still outstanding, close only marks the surface, and terminationFuture
            // stays pending.
            if (useCount == 0) {
                terminationFuture.complete(null);
            }
        }
    }
}
