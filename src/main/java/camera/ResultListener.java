/*
 * Callback interface receiving one result as an untyped Object.
 */
package camera;

public interface ResultListener {
    void onResult(Object result);
}
