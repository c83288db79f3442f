// Stand-in for Sentry's replay session strategy (io.sentry is not served whole): keeps what its helpers are handed.
package io.sentry.android.replay.capture;

import io.sentry.IScope;
import java.util.ArrayList;
import java.util.List;

public class SessionCaptureStrategy {
    public final List<Object> handed = new ArrayList<>();

    public static void b(SessionCaptureStrategy strategy, IScope scope) {
        strategy.handed.add(scope);
    }
}
