// Stand-in for Sentry's argument check (io.sentry is not served whole): throws with the message.
package io.sentry;

public final class f_2 {
    private f_2() {
    }

    public static void c(String message) {
        throw new IllegalArgumentException(message);
    }
}
