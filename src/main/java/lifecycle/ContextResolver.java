/*
 * Returns the application context of any given context; a null context throws
 * NullPointerException.
 */
package lifecycle;

import android.content.Context;

public final class ContextResolver {
    private ContextResolver() {
    }

    public static Context resolve(Context context) {
        return context.getApplicationContext();
    }
}
