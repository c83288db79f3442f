package camera;

import java.util.ArrayDeque;

import app.dispatch.Frame;

/**
 * Frames from the camera, oldest first, waiting to be acquired.
 */
public class ImageSource {
    public final ArrayDeque<Frame> waiting = new ArrayDeque<>();

    /**
     * The newest waiting frame, or null when none; older ones are closed.
     */
    public Frame acquireLatestImage() {
        Frame newest = waiting.pollLast();
        while (!waiting.isEmpty()) {
            waiting.poll().close();
        }
        return newest;
    }
}
