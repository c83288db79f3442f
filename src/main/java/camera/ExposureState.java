/*
 * Exposure state of a capture: converged, or still searching.
 */
package camera;

public enum ExposureState {
    CONVERGED,
    SEARCHING
}
