// Stand-in for androidx.lifecycle's live value and its observer wrappers.
package androidx.lifecycle;

import android.os.Looper;

import observers.ObserverEntry;
import observers.ObserverMap;

public class LiveData {
    public final ObserverMap mObservers = new ObserverMap();
    Object value;
    boolean hasValue;

    public static void assertMainThread(String method) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke " + method + " on a background thread");
        }
    }

    /**
     * Sets the value and hands it to each active observer.
     */
    public void setValue(Object value) {
        assertMainThread("setValue");
        this.value = value;
        this.hasValue = true;
        for (ObserverEntry entry = mObservers.head; entry != null; entry = entry.next) {
            ObserverWrapper wrapper = (ObserverWrapper) entry.value;
            if (wrapper.active) {
                wrapper.observer.onChanged(value);
            }
        }
    }

    /**
     * Removes the observer and deactivates its wrapper.
     */
    public void removeObserver(Observer observer) {
        assertMainThread("removeObserver");
        ObserverEntry entry = mObservers.getEntry(observer);
        if (entry == null) {
            return;
        }
        if (entry.previous != null) {
            entry.previous.next = entry.next;
        } else {
            mObservers.head = entry.next;
        }
        if (entry.next != null) {
            entry.next.previous = entry.previous;
        } else {
            mObservers.tail = entry.previous;
        }
        mObservers.size--;
        ((ObserverWrapper) entry.value).activeStateChanged(false);
    }

    public static class ObserverWrapper {
        public final LiveData data;
        public final Observer observer;
        public boolean active;

        public ObserverWrapper(LiveData data, Observer observer) {
            this.data = data;
            this.observer = observer;
        }

        /**
         * Becoming active hands the current value, if there is one, to the observer.
         */
        public void activeStateChanged(boolean active) {
            if (active == this.active) {
                return;
            }
            this.active = active;
            if (active && data.hasValue) {
                // Unlike androidx, which tracks a version so an observer never gets the same value
                // twice, this stub hands the current value again each time a wrapper turns active.
                observer.onChanged(data.value);
            }
        }
    }

    /**
     * The wrapper observeForever uses.
     */
    public static class AlwaysActiveObserver extends ObserverWrapper {
        public AlwaysActiveObserver(LiveData data, Observer observer) {
            super(data, observer);
        }
    }

    /**
     * The wrapper of an observer bound to a lifecycle.
     */
    public static class LifecycleBoundObserver extends ObserverWrapper {
        /**
         * The androidx LifecycleBoundObserver also takes a LifecycleOwner and follows its state,
         * but this stub takes none.
         */
        public LifecycleBoundObserver(LiveData data, Observer observer) {
            super(data, observer);
        }
    }
}
