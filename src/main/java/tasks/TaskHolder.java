package tasks;

/**
 * Holds a task's current entry; onChanged runs when it changes.
 */
public class TaskHolder {
    public final Runnable onChanged;
    public TaskEntry current;

    public TaskHolder(Runnable onChanged) {
        this.onChanged = onChanged;
    }
}
