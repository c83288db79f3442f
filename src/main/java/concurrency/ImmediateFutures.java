/*
 * Shared PendingResult, completed with null during class initialisation, so get never blocks.
 */
package concurrency;

import pending.PendingResult;

public final class ImmediateFutures {
    public static final PendingResult DONE = new PendingResult();

    static {
        DONE.complete(null);
    }

    private ImmediateFutures() {
    }
}
