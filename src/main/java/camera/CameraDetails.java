package camera;

/**
 * What is known of a camera: its state, as a live value.
 */
public class CameraDetails {
    public final androidx.lifecycle.LiveData stateData = new androidx.lifecycle.LiveData();

    public androidx.lifecycle.LiveData getStateData() {
        return stateData;
    }
}
