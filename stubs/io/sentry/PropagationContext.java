// Stand-in for Sentry's PropagationContext (io.sentry is not served whole): a plain value type.
package io.sentry;

public class PropagationContext {
}
