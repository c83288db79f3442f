package outcome;

/**
 * The one value of a completion that carries none.
 */
public final class Done {
    public static final Done VALUE = new Done();

    private Done() {
    }
}
