/*
 * fail never returns normally; it always throws a RuntimeException that wraps the cause.
 */
package status;

public class Reporter {
    public static void fail(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
