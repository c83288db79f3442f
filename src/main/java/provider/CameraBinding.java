package provider;

/**
 * A bound camera. control may be null when the camera has no zoom control.
 */
public class CameraBinding {
    private final camera.ZoomControl control;

    public CameraBinding(camera.ZoomControl control) {
        this.control = control;
    }

    public camera.ZoomControl control() {
        return control;
    }
}
