/*
 * Reports whether error-level logging is enabled for the fixed CXCP tag.
 */
package common;

import android.util.Log;

public final class Logs {
    private Logs() {
    }

    public static boolean errorEnabled() {
        return Log.isLoggable("CXCP", Log.ERROR);
    }
}
