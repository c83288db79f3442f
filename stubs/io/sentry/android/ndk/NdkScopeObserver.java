// Stand-in for Sentry's NDK scope observer (io.sentry is not served whole): keeps what its helpers are handed.
package io.sentry.android.ndk;

import io.sentry.Breadcrumb;
import io.sentry.SpanContext;
import io.sentry.protocol.User;
import java.util.ArrayList;
import java.util.List;

public class NdkScopeObserver {
    public final List<Object> handed = new ArrayList<>();

    public static void f(NdkScopeObserver observer, SpanContext value) {
        observer.handed.add(value);
    }

    public static void e(NdkScopeObserver observer, Breadcrumb value) {
        observer.handed.add(value);
    }

    public static void b(NdkScopeObserver observer, User value) {
        observer.handed.add(value);
    }
}
