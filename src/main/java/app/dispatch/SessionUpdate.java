/*
 * Empty class; SessionController.apply keeps the latest instance it is given.
 */
package app.dispatch;

public class SessionUpdate {
}
