package camera;

/**
 * What is known of a camera: its state, as a live value.
 */
public class CameraDetails {
    public final androidx.lifecycle.z_2 stateData = new androidx.lifecycle.z_2();

    public androidx.lifecycle.z_2 getStateData() {
        return stateData;
    }
}
