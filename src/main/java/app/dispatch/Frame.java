package app.dispatch;

/**
 * One camera image and the parameters it was captured with.
 */
public class Frame {
    public final CaptureParams params;
    public boolean closed;

    public Frame(CaptureParams params) {
        this.params = params;
    }

    public CaptureParams captureParams() {
        return params;
    }

    public void close() {
        closed = true;
    }
}
