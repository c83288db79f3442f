/*
 * Immutable CaptureParams that also carries the camera's CaptureResultInfo for the frame. Each
 * getter returns its constructor value unchanged, so two reads of one instance always agree.
 */
package capture;

import app.dispatch.CaptureParams;
import camera.CaptureResultInfo;
import camera.CaptureSettings;

/**
 * Capture parameters together with the camera's 3A result for the frame.
 */
public class CaptureMetadata implements CaptureParams {
    /**
     * This class has no getter for the 3A result, so callers read this public field directly.
     */
    public final CaptureResultInfo result;
    public final CaptureSettings config;
    /**
     * Mode, timestamp and count are stored as given; none of them is range-checked.
     */
    public final int mode;
    public final long timestamp;
    public final int count;

    public CaptureMetadata(CaptureResultInfo result, CaptureSettings config, int mode, long timestamp, int count) {
        this.result = result;
        this.config = config;
        this.mode = mode;
        this.timestamp = timestamp;
        this.count = count;
    }

    @Override
    public CaptureSettings getConfig() {
        return config;
    }

    @Override
    public int getMode() {
        return mode;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int getCount() {
        return count;
    }
}
