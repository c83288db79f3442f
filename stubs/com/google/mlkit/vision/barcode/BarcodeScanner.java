// Stand-in for ML Kit's barcode scanner (not served as a jar): it only remembers that it was closed.
package com.google.mlkit.vision.barcode;

public class BarcodeScanner {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
