// Stand-in for Sentry's level (io.sentry is not served whole): the levels.
package io.sentry;

public enum SentryLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    FATAL
}
