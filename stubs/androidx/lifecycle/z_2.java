// Stand-in for androidx.lifecycle's live value, under the names the app's code calls.
package androidx.lifecycle;

import android.os.Looper;

import observers.ObserverEntry;
import observers.ObserverMap;

public class z_2 {
    public final ObserverMap b = new ObserverMap();
    Object value;
    boolean hasValue;

    public static void a(String method) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke " + method + " on a background thread");
        }
    }

    /**
     * Sets the value and hands it to each active observer.
     */
    public void setValue(Object value) {
        a("setValue");
        this.value = value;
        this.hasValue = true;
        for (ObserverEntry entry = b.head; entry != null; entry = entry.next) {
            y_2 wrapper = (y_2) entry.value;
            if (wrapper.active) {
                wrapper.observer.onChanged(value);
            }
        }
    }

    /**
     * Removes the observer and deactivates its wrapper.
     */
    public void i(a0_2 observer) {
        a("removeObserver");
        ObserverEntry entry = b.getEntry(observer);
        if (entry == null) {
            return;
        }
        if (entry.previous != null) {
            entry.previous.next = entry.next;
        } else {
            b.head = entry.next;
        }
        if (entry.next != null) {
            entry.next.previous = entry.previous;
        } else {
            b.tail = entry.previous;
        }
        b.size--;
        ((y_2) entry.value).a(false);
    }
}
