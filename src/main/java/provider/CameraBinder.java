/*
 * Stores a runtime and a context on attach; a later attach replaces both.
 */
package provider;

import android.content.Context;

public class CameraBinder {
    public app.dispatch.CameraRuntime runtime;
    public Context context;

    public void attach(app.dispatch.CameraRuntime runtime, Context context) {
        this.runtime = runtime;
        this.context = context;
    }
}
