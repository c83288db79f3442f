/*
 * Callback interface receiving one untyped reply through handleKeyEvent.
 */
package channel;

public interface ReplyHandler {
    void handleKeyEvent(Object reply);
}
