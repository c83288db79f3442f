/*
 * Checked exception type with no fields or message of its own.
 */
package scanner;

public class CameraNotReadyException extends Exception {
}
