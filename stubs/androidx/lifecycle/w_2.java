// Stand-in for androidx.lifecycle's always-active observer wrapper (observeForever).
package androidx.lifecycle;

public class w_2 extends y_2 {
    public w_2(z_2 data, a0_2 observer) {
        super(data, observer);
    }
}
