/*
 * Focus state of a capture: locked, passively focused, or still scanning.
 */
package camera;

public enum FocusState {
    LOCKED_FOCUSED,
    PASSIVE_FOCUSED,
    SCANNING
}
