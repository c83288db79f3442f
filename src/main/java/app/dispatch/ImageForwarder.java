package app.dispatch;

import camera.ImageReadyListener;
import camera.ImageSource;

/**
 * Hands images on to downstream; pending counts those not yet handed on.
 */
public class ImageForwarder {
    public final Object lock = new Object();
    public final ImageReadyListener downstream;
    public int pending;

    public ImageForwarder(ImageReadyListener downstream) {
        this.downstream = downstream;
    }

    public void process(ImageSource image) {
        downstream.analyze(image);
        synchronized (lock) {
            pending--;
        }
    }
}
