package app.dispatch;

/**
 * Keys are told apart by identity; several may share an id.
 */
public class RegistryKey {
    public final String id;

    public RegistryKey(String id) {
        this.id = id;
    }
}
