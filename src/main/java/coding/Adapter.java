/*
 * Empty class with no fields, constructors or methods of its own.
 */
package coding;

public class Adapter {
}
