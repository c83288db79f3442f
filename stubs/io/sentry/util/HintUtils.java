// Stand-in for Sentry's hint helpers (io.sentry is not served whole): the logger keeps what it is handed; the consumer is handed the value.
package io.sentry.util;

import io.sentry.ILogger;

public final class HintUtils {
    private HintUtils() {
    }

    public static void a(ILogger logger, Object hint, Class type) {
        logger.handed.add(hint);
        logger.handed.add(type);
    }

    public static void b(SentryNullableConsumer consumer, Object hint, Class type) {
        consumer.accept(hint);
    }

    public interface SentryHintFallback {
        void accept(Object hint, Class type);
    }

    public interface SentryNullableConsumer {
        void accept(Object value);
    }
}
