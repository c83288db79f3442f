// Stand-in for the observer type of androidx.lifecycle's live values.
package androidx.lifecycle;

public interface Observer {
    void onChanged(Object value);
}
