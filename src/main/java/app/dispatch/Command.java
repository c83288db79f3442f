/*
 * Empty class; CommandSink.forward takes instances of it.
 */
package app.dispatch;

public class Command {
}
