/*
 * Supplier that returns a new immutable entry pairing the stored key with the stored source on
 * every get. Two calls give equal but distinct entries. The index and kind values are kept
 * alongside.
 */
package entry;

import java.util.AbstractMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Makes one entry, key to source, each time it is asked.
 */
public final class EntryFactory implements Supplier<Map.Entry<keys.Key, keys.Source>> {
    public final int index;
    public final int kind;
    public final keys.Key key;
    public final keys.Source source;

    public EntryFactory(int index, int kind, keys.Key key, keys.Source source) {
        this.index = index;
        this.kind = kind;
        this.key = key;
        this.source = source;
    }

    @Override
    public Map.Entry<keys.Key, keys.Source> get() {
        // SimpleImmutableEntry throws on setValue, so a caller cannot swap the source out of an
        // entry.
        return new AbstractMap.SimpleImmutableEntry<>(key, source);
    }
}
