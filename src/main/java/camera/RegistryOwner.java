/*
 * Holds one KeyRegistry, created with the owner and never replaced.
 */
package camera;

public class RegistryOwner {
    public final registry.KeyRegistry registry = new registry.KeyRegistry();
}
