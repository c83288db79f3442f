/*
 * Immutable pair of an integer index and an EntryType.
 */
package common;

public class IndexedEntry {
    public final int index;
    public final EntryType type;

    public IndexedEntry(int index, EntryType type) {
        this.index = index;
        this.type = type;
    }
}
