// Stand-in for ML Kit's bundled hash helper (not served as a jar): one hash step.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public final class u0_2 {
    private u0_2() {
    }

    public static int a(int value) {
        return value * 31;
    }
}
