// Stand-in for Sentry's frame metrics collector (io.sentry is not served whole): keeps what its helpers are handed.
package io.sentry.android.core.internal.util;

import io.sentry.ILogger;
import java.util.ArrayList;
import java.util.List;

public class SentryFrameMetricsCollector {
    public final List<Object> handed = new ArrayList<>();

    public static void e(SentryFrameMetricsCollector collector, ILogger logger) {
        collector.handed.add(logger);
    }
}
