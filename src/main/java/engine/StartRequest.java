/*
 * Empty class with no fields, constructors or methods of its own.
 */
package engine;

public class StartRequest {
}
