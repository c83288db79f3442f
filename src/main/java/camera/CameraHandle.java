package camera;

/**
 * An open camera. The device is not here, so closing it is done at once.
 */
public class CameraHandle {
    public final CameraDetails info = new CameraDetails();
    public boolean closed;

    public pending.PendingResult release() {
        closed = true;
        return concurrency.ImmediateFutures.DONE;
    }

    public CameraDetails getInfo() {
        return info;
    }
}
