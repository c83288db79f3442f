package engine;

/**
 * Starts the controller's session again with config. request and continuation are not used.
 */
public final class RetryTask implements Runnable {
    public final SessionController controller;
    public final SessionConfig config;

    public RetryTask(SessionController controller, SessionConfig config, Object request, Object continuation) {
        this.controller = controller;
        this.config = config;
    }

    @Override
    public void run() {
        controller.start(config);
    }
}
