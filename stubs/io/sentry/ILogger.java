// Stand-in for Sentry's logger (io.sentry is not served whole): keeps what its helpers are handed.
package io.sentry;

import java.util.ArrayList;
import java.util.List;

public class ILogger {
    public final List<Object> handed = new ArrayList<>();
}
