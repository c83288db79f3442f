package app.dispatch;

/**
 * Keeps the last update applied to the session.
 */
public class SessionController {
    public SessionUpdate applied;

    public void apply(SessionUpdate update) {
        applied = update;
    }
}
