package jobs;

/**
 * An AsyncValue that its owner ends: with a value, or failed.
 */
public class Completion extends AsyncValue {
    public void complete(Object result) {
        end(result, null);
    }

    public void fail(Throwable error) {
        end(null, error);
    }
}
