/*
 * State guarded by lock: listeners, an active flag that starts true, the current value and a
 * count.
 */
package pipe;

import java.util.ArrayList;
import java.util.List;

public class CameraStateTracker {
    public final Object lock = new Object();
    public final List<Object> listeners = new ArrayList<>();
    public boolean active = true;
    public Object current;
    public int count;
}
