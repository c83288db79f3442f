/*
 * Non-instantiable utility that renders a constructor as its declaring class's binary name
 * followed by the simple names of its parameter types.
 */
package reflection;

import java.lang.reflect.Constructor;

public final class ReflectionHelper {
    private ReflectionHelper() {
    }

    /**
     * The class name and parameter types, for example "java.util.ArrayList(int)".
     */
    public static String describe(Constructor constructor) {
        StringBuilder text = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class<?>[] types = constructor.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            // A comma and space go before every type but the first, so there is no trailing
            // separator, and a no-arg constructor gives just Name().
            text.append(i == 0 ? "" : ", ").append(types[i].getSimpleName());
        }
        return text.append(')').toString();
    }
}
