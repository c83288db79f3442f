// Stand-in for Sentry's scope (io.sentry is not served whole): keeps what its helpers are handed.
package io.sentry;

import java.util.ArrayList;
import java.util.List;

public class IScope {
    public final List<Object> handed = new ArrayList<>();
}
