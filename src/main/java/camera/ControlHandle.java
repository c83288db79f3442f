package camera;

/**
 * The camera's control. The camera device is not here, so the zoom ratio is kept in a field.
 */
public class ControlHandle implements ZoomControl {
    public float zoomRatio = 1f;

    public void applyZoomRatio(float ratio) {
        this.zoomRatio = ratio;
    }
}
