package channel;

import java.util.Map;

/**
 * One call from the Flutter side: the method's name and its arguments, a Map.
 */
public final class MethodInvocation {
    public final String method;
    public final Map<String, Object> arguments;

    public MethodInvocation(String method, Map<String, Object> arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /**
     * A missing key, or no arguments at all, gives null.
     */
    public Object argument(String key) {
        return arguments == null ? null : arguments.get(key);
    }
}
