/*
 * Immutable task record holding an id, a Runnable run on activation and a handle; getId returns
 * the same value as the public id field.
 */
package tasks;

public class TaskEntry {
    public final String id;
    public final Runnable onActivate;
    public final handles.TaskHandle handle;

    public TaskEntry(String id, Runnable onActivate, handles.TaskHandle handle) {
        this.id = id;
        this.onActivate = onActivate;
        this.handle = handle;
    }

    public String getId() {
        return id;
    }
}
