/*
 * Single-method interface that takes one Command; each implementation decides where it goes.
 */
package app.dispatch;

public interface CommandSink {
    void forward(Command command);
}
