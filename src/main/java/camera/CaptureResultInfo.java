/*
 * Immutable holder of one capture's focus, exposure and white-balance states; each is set once in
 * the constructor and returned unchanged by its accessor.
 */
package camera;

/**
 * The focus, exposure and white balance states of one capture.
 */
public class CaptureResultInfo {
    private final FocusState focus;
    private final ExposureState exposure;
    private final WhiteBalanceState whiteBalance;

    /**
     * Nulls are stored as given; nothing here checks the arguments.
     */
    public CaptureResultInfo(FocusState focus, ExposureState exposure, WhiteBalanceState whiteBalance) {
        this.focus = focus;
        this.exposure = exposure;
        this.whiteBalance = whiteBalance;
    }

    public FocusState focusState() {
        return focus;
    }

    public ExposureState exposureState() {
        return exposure;
    }

    public WhiteBalanceState whiteBalanceState() {
        return whiteBalance;
    }
}
