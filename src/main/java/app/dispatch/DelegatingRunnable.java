package app.dispatch;

public final class DelegatingRunnable implements Runnable {
    public final int taskId;
    public final ResultHandler handler;
    public final ResultData data;

    public DelegatingRunnable(ResultHandler handler, ResultData data, int taskId) {
        this.taskId = taskId;
        this.handler = handler;
        this.data = data;
    }

    /**
     * taskId does not change what runs; any value is accepted.
     */
    @Override
    public final void run() {
        this.handler.handle(this.data);
    }
}
