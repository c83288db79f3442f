/*
 * Runs one of three completion callbacks chosen by kind. It can relay a deferred value into a
 * completer, relaunch a camera session after one particular state error, or attach a camera
 * runtime to a binder with a context resolved from the application context. The target, primary
 * and secondary fields hold whatever objects that kind needs.
 */
package app.support;

import android.content.Context;

import app.dispatch.CameraStateError;

import engine.SessionConfig;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

public final class ShutdownCallback implements Function1 {
    public final Object primary;
    public final Object secondary;
    public final Object target;
    public final int kind;

    /**
     * Argument order differs from the field names: the first argument is stored as target, and
     * kind comes last.
     */
    public ShutdownCallback(Object target, Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.target = target;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 1 form: the deferred value goes in target, the controller in primary and the config in
     * secondary; callback is not stored.
     */
    public ShutdownCallback(engine.SessionController holder, jobs.AsyncValue deferred, engine.StartRequest callback, SessionConfig monitor) {
        this.kind = 1;
        this.primary = holder;
        this.target = deferred;
        this.secondary = monitor;
    }

    @Override
    public final Object invoke(Object cause) {
        switch (kind) {
            case 0:
                jobs.AsyncValue deferred = (jobs.AsyncValue) target;
                jobs.Completion completer = (jobs.Completion) primary;
                io.sentry.flutter.a_2 binder = (io.sentry.flutter.a_2) secondary;
                Throwable error = (Throwable) cause;
                outcome.Done result = outcome.Done.VALUE;
                // A CancellationException cancels the completer and any other error fails it; with
                // no error the deferred result goes to binder before the completer completes.
                if (error != null) {
                    if (!(error instanceof CancellationException)) {
                        completer.fail(error);
                    } else {
                        completer.cancel((CancellationException) error);
                    }
                } else {
                    binder.invoke(deferred.result());
                    completer.complete(result);
                }
                return result;
            case 1:
                engine.SessionController controller = (engine.SessionController) primary;
                SessionConfig sessionConfig = (SessionConfig) secondary;
                Throwable exception = (Throwable) cause;
                // Only a state error with code 3 leads to a relaunch; any other error fails with
                // that error as its cause, and a normal completion does nothing.
                if (!(exception instanceof CameraStateError) || ((CameraStateError) exception).code != 3) {
                    if (exception == null) {
                        return outcome.Done.VALUE;
                    }
                    throw new RuntimeException(exception);
                }
                // Relaunches on the controller's scope with a RetryTask over the same controller
                // and config.
                jobs.Launcher.launch(controller.host.scope, null, new engine.RetryTask(controller, sessionConfig, null, null), 3);
                return outcome.Done.VALUE;
            default:
                provider.CameraBinder bind = (provider.CameraBinder) target;
                app.dispatch.CameraRuntime attached = (app.dispatch.CameraRuntime) primary;
                Context appContext = (Context) secondary;
                // Void has no instances, so cause is null here and null is returned.
                Void ignored = (Void) cause;
                bind.attach(attached, lifecycle.ContextResolver.resolve(appContext));
                return ignored;
        }
    }
}
