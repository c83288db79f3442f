/*
 * Single-method callback that receives one value of any type.
 */
package scanner;

public interface ResultHandler {
    void invoke(Object value);
}
