package guard;

public final class StateChecks {
    private StateChecks() {
    }

    /**
     * Called for a value that should not be there.
     */
    public static void notifyPresent() {
        throw new IllegalStateException("Value is present");
    }
}
