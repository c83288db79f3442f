/*
 * Tracks the angle reported by an OrientationEventListener, which the constructor enables at once,
 * and fans each change out to the registered observers on their own executors. One lock guards
 * both rotation and the observer map, so the check, the update and the broadcast happen as one
 * step.
 */
package app.dispatch;

import android.content.Context;
import android.view.OrientationEventListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.function.IntConsumer;

/**
 * Keeps rotation current from the device's orientation and tells each observer, on its executor,
 * of a change.
 */
public class RotationMonitor {
    public final Object lock = new Object();
    public final Map<IntConsumer, Executor> observers = new HashMap<>();
    public final OrientationEventListener listener;
    /**
     * Starts equal to OrientationEventListener's unknown value of -1, so an unknown reading before
     * any real angle notifies no one.
     */
    public int rotation = -1;

    public RotationMonitor(Context context) {
        listener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int orientation) {
                synchronized (lock) {
                    // Repeated readings are dropped, so observers hear only changes.
                    if (orientation == rotation) {
                        return;
                    }
                    rotation = orientation;
                    for (Map.Entry<IntConsumer, Executor> observer : observers.entrySet()) {
                        // The lambda captures orientation, so each observer gets the angle that
                        // triggered it even if rotation changes before its executor runs.
                        observer.getValue().execute(() -> observer.getKey().accept(orientation));
                    }
                }
            }
        };
        listener.enable();
    }
}
