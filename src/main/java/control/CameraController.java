/*
 * Flag holder; close marks it closed, and repeated calls change nothing further.
 */
package control;

public class CameraController {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
