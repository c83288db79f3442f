// Stand-in for Sentry's scope (io.sentry is not served whole): only its propagation-context callback type.
package io.sentry;

public class Scope {
    public interface IWithPropagationContext {
        void accept(PropagationContext propagationContext);
    }
}
