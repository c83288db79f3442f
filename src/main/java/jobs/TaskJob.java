package jobs;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * A job that ends once, with a value or a cause. Handlers hear the cause, null on success.
 */
public class TaskJob {
    private final List<Function1> handlers = new ArrayList<>();
    private boolean ended;
    protected Object value;
    protected Throwable cause;

    /**
     * Runs the handler when the job ends, or at once when it has.
     */
    public void whenDone(Function1 handler) {
        synchronized (handlers) {
            if (!ended) {
                handlers.add(handler);
                return;
            }
        }
        handler.invoke(cause);
    }

    protected void end(Object value, Throwable cause) {
        synchronized (handlers) {
            if (ended) {
                return;
            }
            ended = true;
            this.value = value;
            this.cause = cause;
        }
        for (Function1 handler : handlers) {
            handler.invoke(cause);
        }
        handlers.clear();
    }
}
