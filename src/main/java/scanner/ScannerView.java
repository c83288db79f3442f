/*
 * Holds the camera session it was given, in a field that can be reassigned.
 */
package scanner;

public class ScannerView {
    public CameraSession session;

    public ScannerView(CameraSession session) {
        this.session = session;
    }
}
