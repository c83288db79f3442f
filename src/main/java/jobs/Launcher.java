package jobs;

import java.util.concurrent.Executor;

public final class Launcher {
    private Launcher() {
    }

    /**
     * Runs task in scope. context and start are not used.
     */
    public static void launch(Executor scope, Object context, Runnable task, int start) {
        scope.execute(task);
    }
}
