/*
 * Empty class; IndexedEntry pairs one with an integer index.
 */
package common;

public class EntryType {
}
