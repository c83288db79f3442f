/*
 * Holds one owner object, set once at construction.
 */
package handles;

public class TaskHandle {
    /** A tasks.TaskState. */
    public final Object owner;

    public TaskHandle(Object owner) {
        this.owner = owner;
    }
}
