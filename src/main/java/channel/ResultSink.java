/*
 * Interface with no methods; ChannelResult implements it with success, error and not-implemented
 * replies.
 */
package channel;

public interface ResultSink {
}
