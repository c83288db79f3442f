/*
 * Flag holder that release sets to true; repeated calls change nothing further.
 */
package app.dispatch;

public class ReleasableSession {
    public boolean released;

    public void release() {
        released = true;
    }
}
