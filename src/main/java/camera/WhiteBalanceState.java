/*
 * White-balance state of a capture: converged, or still searching.
 */
package camera;

public enum WhiteBalanceState {
    CONVERGED,
    SEARCHING
}
