/*
 * Checked exception carrying only a message, passed straight to Exception.
 */
package app.dispatch;

public class CameraFailure extends Exception {
    public CameraFailure(String message) {
        super(message);
    }
}
