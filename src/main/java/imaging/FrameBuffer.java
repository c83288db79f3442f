/*
 * Deque of kept frames, with a lock and a status Reporter for it.
 */
package imaging;

import java.util.ArrayDeque;

import app.dispatch.Frame;

/**
 * Kept frames, newest first.
 */
public class FrameBuffer {
    public final Object lock = new Object();
    public final ArrayDeque<Frame> queue = new ArrayDeque<>();
    public final status.Reporter listener;

    public FrameBuffer(status.Reporter listener) {
        this.listener = listener;
    }

    public Frame removeOldest() {
        // Newest frames sit at the head, so pollLast takes the oldest; an empty queue gives null.
        return queue.pollLast();
    }
}
