// Stand-in for Sentry's Flutter replay recorder (io.sentry is not served whole): keeps what its helpers are handed.
package io.sentry.flutter;

import io.sentry.IScope;
import io.sentry.android.replay.ScreenshotRecorderConfig;
import java.util.ArrayList;
import java.util.List;
import recording.RecorderBridge;

public class SentryFlutterReplayRecorder {
    public final List<Object> handed = new ArrayList<>();

    public static void f(SentryFlutterReplayRecorder recorder, ScreenshotRecorderConfig config) {
        recorder.handed.add(config);
    }

    public static void a(RecorderBridge bridge, IScope scope) {
        scope.handed.add(bridge);
    }
}
