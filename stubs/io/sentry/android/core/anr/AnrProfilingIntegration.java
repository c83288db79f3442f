// Stand-in for Sentry's ANR profiling integration (io.sentry is not served whole): keeps what its helpers are handed.
package io.sentry.android.core.anr;

import java.util.ArrayList;
import java.util.List;

public class AnrProfilingIntegration {
    public final List<Object> handed = new ArrayList<>();

    public static void b(AnrProfilingIntegration integration, AnrProfileManager manager) {
        integration.handed.add(manager);
    }
}
