/*
 * Empty class; EntryFactory uses instances as entry values.
 */
package keys;

public class Source {
}
