/*
 * Immutable flag, fixed at construction, telling whether a task is retained.
 */
package tasks;

public class TaskState {
    private final boolean retained;

    public TaskState(boolean retained) {
        this.retained = retained;
    }

    public boolean isRetained() {
        return retained;
    }
}
