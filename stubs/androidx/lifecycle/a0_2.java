// Stand-in for the observer type of androidx.lifecycle's live values, under the names the app's code calls.
package androidx.lifecycle;

public interface a0_2 {
    void onChanged(Object value);
}
