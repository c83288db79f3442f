/*
 * Empty class; TypedEntry pairs one with an integer index.
 */
package codec;

public class EntryKind {
}
