/*
 * Contract for producing an object on request through createInstance.
 */
package reflect;

public interface InstanceFactory {
    Object createInstance();
}
