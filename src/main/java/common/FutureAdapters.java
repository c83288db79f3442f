/*
 * Builds a PendingResult, hands its FutureCompleter to a resolver, and returns the result.
 */
package common;

import futures.CompleterResolver;
import futures.FutureCompleter;
import pending.PendingResult;

public final class FutureAdapters {
    private FutureAdapters() {
    }

    /**
     * A new result whose completer goes to resolver.
     */
    public static PendingResult create(CompleterResolver resolver) {
        PendingResult result = new PendingResult();
        // The resolver's returned label is discarded; if the resolver completes synchronously, the
        // caller receives a result that is already done.
        resolver.shutdown(new FutureCompleter(result));
        return result;
    }
}
