package camera;

import kotlin.jvm.functions.Function1;

/**
 * Kind 1 completes its FutureCompleter with null; any other kind passes the argument to the
 * Function1 it holds and returns that function's answer.
 */
public final class CallbackAdapter implements Function1 {
    public final int kind;
    public final Object target;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object argument) {
        switch (kind) {
            case 1:
                ((futures.FutureCompleter) target).set(null);
                return null;
            default:
                return ((Function1) target).invoke(argument);
        }
    }
}
