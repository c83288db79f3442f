// Stand-in for Sentry's tracing helpers (io.sentry is not served whole): the scope keeps the propagation context.
package io.sentry.util;

import io.sentry.IScope;
import io.sentry.PropagationContext;

public final class TracingUtils {
    private TracingUtils() {
    }

    public static void c(IScope scope, PropagationContext context) {
        scope.handed.add(context);
    }

    public static void b(IScope scope, PropagationContext context) {
        scope.handed.add(context);
    }
}
