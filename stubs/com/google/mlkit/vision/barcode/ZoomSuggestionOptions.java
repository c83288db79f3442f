// Stand-in for ML Kit's barcode zoom suggestion options (not served as a jar): only its callback type.
package com.google.mlkit.vision.barcode;

public class ZoomSuggestionOptions {
    public interface ZoomCallback {
        boolean setZoom(float zoomRatio);
    }
}
