// Stand-in for Sentry's scope callback (io.sentry is not served whole): the callback type.
package io.sentry;

public interface ScopeCallback {
    void run(IScope scope);
}
