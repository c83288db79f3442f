/*
 * Callback whose dispatch method receives one untyped value.
 */
package tasks;

public interface ResultListener {
    void dispatch(Object value);
}
