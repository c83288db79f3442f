package guard;

public final class StateChecks {
    private StateChecks() {
    }

    /**
     * Called for a value that should not be there.
     */
    public static void failPresent() {
        throw new IllegalStateException("Value is present");
    }
}
