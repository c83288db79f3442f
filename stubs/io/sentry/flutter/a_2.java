// Stand-in for Sentry's Flutter plug-in's binder (io.sentry is not served whole): it takes the value.
package io.sentry.flutter;

public class a_2 {
    public Object value;

    public void invoke(Object value) {
        this.value = value;
    }
}
