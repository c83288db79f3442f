package app.dispatch;

import android.os.Handler;

/**
 * Schedules the runtime's work on its scheduler thread.
 */
public class Scheduler {
    public final Handler handler;

    public Scheduler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Drops all work not yet run.
     */
    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }
}
