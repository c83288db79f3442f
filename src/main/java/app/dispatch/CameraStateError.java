/*
 * Checked exception holding an integer code, which is also spliced into its message.
 */
package app.dispatch;

public class CameraStateError extends Exception {
    public final int code;

    public CameraStateError(int code) {
        super("Camera state error " + code);
        this.code = code;
    }
}
