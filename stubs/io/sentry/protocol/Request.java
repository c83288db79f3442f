// Stand-in for Sentry's Request (io.sentry is not served whole): a plain value type.
package io.sentry.protocol;

public class Request {
}
