// Stand-in for Sentry's replay buffer strategy (io.sentry is not served whole): keeps what its helpers are handed.
package io.sentry.android.replay.capture;

import io.sentry.IScope;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BufferCaptureStrategy {
    public final List<Object> handed = new ArrayList<>();

    public static void c(File file, BufferCaptureStrategy strategy) {
        strategy.handed.add(file);
    }

    public static void a(BufferCaptureStrategy strategy, IScope scope) {
        strategy.handed.add(scope);
    }
}
