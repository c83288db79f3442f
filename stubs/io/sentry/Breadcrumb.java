// Stand-in for Sentry's Breadcrumb (io.sentry is not served whole): a plain value type.
package io.sentry;

public class Breadcrumb {
}
