// Stand-in for androidx.lifecycle's lifecycle-bound observer wrapper.
package androidx.lifecycle;

public class x_2 extends y_2 {
    public x_2(z_2 data, a0_2 observer) {
        super(data, observer);
    }
}
