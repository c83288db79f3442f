// Stand-in for Sentry's replay screenshot config (io.sentry is not served whole): a plain value type.
package io.sentry.android.replay;

public class ScreenshotRecorderConfig {
}
