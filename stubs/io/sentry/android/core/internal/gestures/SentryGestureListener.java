// Stand-in for Sentry's gesture listener (io.sentry is not served whole): keeps what its helpers are handed.
package io.sentry.android.core.internal.gestures;

import io.sentry.IScope;
import io.sentry.ITransaction;
import java.util.ArrayList;
import java.util.List;

public class SentryGestureListener {
    public final List<Object> handed = new ArrayList<>();

    public static void e(SentryGestureListener listener, IScope scope) {
        listener.handed.add(scope);
    }

    public static void d(ITransaction[] transactions, IScope scope) {
        scope.handed.add(transactions);
    }
}
