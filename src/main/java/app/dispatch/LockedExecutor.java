package app.dispatch;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Hands tasks to its delegate under lock, the lock that shutdown takes too.
 */
public class LockedExecutor implements Executor {
    public final Object lock = new Object();
    public final ExecutorService delegate;

    public LockedExecutor(ExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        synchronized (lock) {
            delegate.execute(command);
        }
    }
}
