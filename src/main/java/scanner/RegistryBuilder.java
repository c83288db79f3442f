/*
 * Gathers entries in insertion order and turns them into a Registration; add returns the builder,
 * so calls can be chained.
 */
package scanner;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects entries, common.IndexedEntry or codec.TypedEntry, into a Registration.
 */
public class RegistryBuilder {
    private final List<Object> entries = new ArrayList<>();

    public RegistryBuilder add(Object entry) {
        entries.add(entry);
        return this;
    }

    public component.Registration build() {
        // Passes a copy of the list, so later adds do not change a Registration that was already
        // built.
        return new component.Registration(new ArrayList<>(entries));
    }
}
