/*
 * Interface with no methods; ControlHandle implements it and CameraBinding holds one.
 */
package camera;

public interface ZoomControl {
}
