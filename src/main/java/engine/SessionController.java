package engine;

/**
 * Starts the camera session with a config; host's scope runs its launched tasks.
 */
public class SessionController {
    public final Host host;
    public SessionConfig started;

    public SessionController(Host host) {
        this.host = host;
    }

    public void start(SessionConfig config) {
        started = config;
    }
}
