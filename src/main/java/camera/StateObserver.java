/*
 * Interface extending the lifecycle Observer; it adds no methods of its own.
 */
package camera;

public interface StateObserver extends androidx.lifecycle.Observer {
}
