// Stand-in for androidx.lifecycle's observer wrapper, under the names the app's code calls.
package androidx.lifecycle;

public class y_2 {
    public final z_2 data;
    public final a0_2 observer;
    public boolean active;

    public y_2(z_2 data, a0_2 observer) {
        this.data = data;
        this.observer = observer;
    }

    /**
     * Becoming active hands the current value, if there is one, to the observer.
     */
    public void a(boolean active) {
        if (active == this.active) {
            return;
        }
        this.active = active;
        if (active && data.hasValue) {
            observer.onChanged(data.value);
        }
    }
}
