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

    @Override // java.lang.Runnable
    public final void run() {
        int id = this.taskId;
        ResultHandler target = this.handler;
        // Both branches call handle with the same data, so taskId never changes behavior; any
        // value is accepted.
        switch (id) {
            case 0:
                target.handle(this.data);
                return;
            default:
                target.handle(this.data);
                return;
        }
    }
}
