/*
 * Channel callback that receives one MethodInvocation and the ResultSink used to answer it.
 */
package channel;

public interface MethodHandler {
    void onMethodCall(MethodInvocation call, ResultSink result);
}
