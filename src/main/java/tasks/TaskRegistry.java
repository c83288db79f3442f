package tasks;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Pending and completed task holders, and entries by id.
 */
public class TaskRegistry {
    public final Set<TaskHolder> completed = new HashSet<>();
    public final Set<TaskHolder> pending = new HashSet<>();
    public final HashMap<String, TaskEntry> byId = new HashMap<>();

    public void refresh(TaskHolder holder) {
        holder.onChanged.run();
    }
}
