/*
 * Wraps an EntryFactory in a LazyValue, so its entry is built only once.
 */
package lazy;

public final class LazyValues {
    private LazyValues() {
    }

    public static LazyValue of(entry.EntryFactory factory) {
        return new LazyValue(factory);
    }
}
