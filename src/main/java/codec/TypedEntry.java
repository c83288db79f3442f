/*
 * Immutable pair of an integer index and an EntryKind, neither of them checked.
 */
package codec;

public class TypedEntry {
    public final int index;
    public final EntryKind kind;

    public TypedEntry(int index, EntryKind kind) {
        this.index = index;
        this.kind = kind;
    }
}
