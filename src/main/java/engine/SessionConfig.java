/*
 * Empty class; SessionController.start records the latest instance it receives.
 */
package engine;

public class SessionConfig {
}
