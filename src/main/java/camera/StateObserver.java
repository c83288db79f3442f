package camera;

public interface StateObserver extends androidx.lifecycle.a0_2 {
}
