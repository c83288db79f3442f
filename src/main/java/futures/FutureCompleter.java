package futures;

import pending.PendingResult;

/**
 * Completes its result; only the first set counts.
 */
public final class FutureCompleter {
    public final PendingResult result;

    public FutureCompleter(PendingResult result) {
        this.result = result;
    }

    public void set(Object value) {
        result.complete(value);
    }
}
