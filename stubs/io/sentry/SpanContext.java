// Stand-in for Sentry's SpanContext (io.sentry is not served whole): a plain value type.
package io.sentry;

public class SpanContext {
}
