// Stand-in for Sentry's replay executor (io.sentry is not served whole): keeps what its helpers are handed.
package io.sentry.android.replay.util;

import java.util.ArrayList;
import java.util.List;

public class ReplayExecutorService {
    public final List<Object> handed = new ArrayList<>();

    public static void a(Runnable task, ReplayExecutorService service) {
        service.handed.add(task);
        task.run();
    }
}
