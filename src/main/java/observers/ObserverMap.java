package observers;

/**
 * Observers and their wrappers, in the order they were added.
 */
public class ObserverMap {
    public int size;
    public ObserverEntry head;
    public ObserverEntry tail;

    public ObserverEntry getEntry(Object key) {
        for (ObserverEntry entry = head; entry != null; entry = entry.next) {
            if (entry.key.equals(key)) {
                return entry;
            }
        }
        return null;
    }
}
