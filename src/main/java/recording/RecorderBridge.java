/*
 * Empty class with no fields, constructors or methods of its own.
 */
package recording;

public class RecorderBridge {
}
