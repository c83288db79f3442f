package common;

import java.util.concurrent.Executor;

public final class DirectExecutors {
    private DirectExecutors() {
    }

    /**
     * Runs each task on the calling thread.
     */
    public static Executor direct() {
        return Runnable::run;
    }
}
