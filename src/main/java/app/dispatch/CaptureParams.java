/*
 * Exposes a capture's settings, mode, timestamp and count through getters.
 */
package app.dispatch;

import camera.CaptureSettings;

public interface CaptureParams {
    CaptureSettings getConfig();
    int getMode();
    long getTimestamp();
    int getCount();
}
