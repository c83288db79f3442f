// Stand-in for Sentry's ANR profile manager (io.sentry is not served whole): a plain value type.
package io.sentry.android.core.anr;

public class AnrProfileManager {
}
