// Stand-in for Sentry's persisting scope observer (io.sentry is not served whole): keeps what its helpers are handed.
package io.sentry.cache;

import io.sentry.Breadcrumb;
import io.sentry.SentryLevel;
import io.sentry.protocol.Contexts;
import io.sentry.protocol.Request;
import io.sentry.protocol.SentryId;
import io.sentry.protocol.User;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PersistingScopeObserver {
    /**
     * The helpers only keep what they are handed in this list, whereas Sentry's
     * PersistingScopeObserver writes scope data to files in its cache directory.
     */
    public final List<Object> handed = new ArrayList<>();

    public static void f(PersistingScopeObserver observer, SentryId value) {
        observer.handed.add(value);
    }

    public static void m(PersistingScopeObserver observer, Contexts value) {
        observer.handed.add(value);
    }

    public static void h(PersistingScopeObserver observer, String value) {
        observer.handed.add(value);
    }

    public static void c(PersistingScopeObserver observer, User value) {
        observer.handed.add(value);
    }

    public static void k(PersistingScopeObserver observer, SentryLevel value) {
        observer.handed.add(value);
    }

    public static void i(PersistingScopeObserver observer, Request value) {
        observer.handed.add(value);
    }

    public static void d(PersistingScopeObserver observer, Collection value) {
        observer.handed.add(value);
    }

    public static void n(PersistingScopeObserver observer, Breadcrumb value) {
        observer.handed.add(value);
    }

    public static void l(PersistingScopeObserver observer, Runnable value) {
        observer.handed.add(value);
        value.run();
    }
}
