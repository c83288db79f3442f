/*
 * Function interface converting one untyped value into another.
 */
package mapping;

public interface Mapper {
    Object convert(Object value);
}
