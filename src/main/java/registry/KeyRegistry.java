/*
 * Maps registry keys to values, with a separate object for callers to synchronize on.
 */
package registry;

import java.util.HashMap;
import java.util.Map;

import app.dispatch.RegistryKey;

public class KeyRegistry {
    public final Object lock = new Object();
    public final Map<RegistryKey, Object> entries = new HashMap<>();
}
