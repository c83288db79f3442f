package jobs;

/**
 * A job that ends with a value.
 */
public class AsyncValue extends CollectionJob {
    public Object result() {
        return value;
    }
}
