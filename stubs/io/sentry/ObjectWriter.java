// Stand-in for Sentry's JSON object writer (io.sentry is not served whole): writes name=value pairs into out.
package io.sentry;

import java.io.IOException;

public class ObjectWriter {
    public final StringBuilder out = new StringBuilder();

    public ObjectWriter name(String name) {
        out.append(name).append('=');
        return this;
    }

    public ObjectWriter value(ILogger logger, Object value) throws IOException {
        out.append(value).append(';');
        return this;
    }
}
