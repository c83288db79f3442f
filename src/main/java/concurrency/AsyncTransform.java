/*
 * Function interface returning a PendingResult for one untyped input.
 */
package concurrency;

public interface AsyncTransform {
    pending.PendingResult apply(Object input);
}
