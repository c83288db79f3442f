// Stand-in for Sentry's transaction (io.sentry is not served whole): a plain value type.
package io.sentry;

public interface ITransaction {
}
