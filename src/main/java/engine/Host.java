/*
 * Holds one Executor, the scope given at construction, in a final field.
 */
package engine;

import java.util.concurrent.Executor;

public class Host {
    public final Executor scope;

    public Host(Executor scope) {
        this.scope = scope;
    }
}
