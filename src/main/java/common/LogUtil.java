/*
 * Static helper that writes one message at error level under the given tag.
 */
package common;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
