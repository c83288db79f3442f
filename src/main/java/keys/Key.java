/*
 * Empty class; EntryFactory uses instances as entry keys.
 */
package keys;

public class Key {
}
