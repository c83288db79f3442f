/*
 * Single-method callback that takes one untyped value, the same shape as ResultHandler.
 */
package scanner;

public interface SuccessHandler {
    void invoke(Object value);
}
