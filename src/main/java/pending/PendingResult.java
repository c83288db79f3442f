/*
 * One-shot result backed by a latch. complete stores the value, releases any blocked get callers,
 * then runs the executor hand-offs queued by whenComplete. Once the result is done, whenComplete
 * dispatches immediately.
 */
package pending;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

/**
 * A value that arrives once. Runnables given before then run on their executors when it arrives.
 */
public class PendingResult {
    private final CountDownLatch done = new CountDownLatch(1);
    private final List<Runnable> waiting = new ArrayList<>();
    private Object value;

    public void whenComplete(Executor executor, Runnable runnable) {
        synchronized (waiting) {
            if (done.getCount() > 0) {
                // Each queued entry only hands runnable to its executor, so complete's caller runs
                // the callback itself only if the executor is direct.
                waiting.add(() -> executor.execute(runnable));
                return;
            }
        }
        executor.execute(runnable);
    }

    public Object get() throws InterruptedException {
        done.await();
        return value;
    }

    /**
     * A second completion is ignored.
     */
    public void complete(Object value) {
        synchronized (waiting) {
            if (done.getCount() == 0) {
                return;
            }
            this.value = value;
            done.countDown();
        }
        // This runs outside the lock; whenComplete cannot append now because the latch is already
        // down, so the list is stable.
        for (Runnable runnable : waiting) {
            runnable.run();
        }
        waiting.clear();
    }
}
