/*
 * Holds the entries list it is given as a reference, unchecked.
 */
package component;

import java.util.List;

public class Registration {
    public final List<Object> entries;

    public Registration(List<Object> entries) {
        this.entries = entries;
    }
}
