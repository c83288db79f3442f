/*
 * Callback interface receiving, as one boolean, whether an event was handled.
 */
package camera;

public interface EventResponder {
    void respond(boolean handled);
}
