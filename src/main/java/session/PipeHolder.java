/*
 * Pipe state: its graph, a lock object and a mutable closed flag.
 */
package session;

public class PipeHolder {
    public final Object lock = new Object();
    public final Graph graph = new Graph();
    public boolean closed;
}
