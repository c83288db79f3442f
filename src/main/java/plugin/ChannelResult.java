package plugin;

/**
 * The reply to one channel call: a value, an error or not implemented. It keeps what it got.
 */
public class ChannelResult implements channel.ResultSink {
    public boolean answered;
    public Object value;
    public String errorCode;
    public String errorMessage;
    public boolean notImplemented;

    public void success(Object value) {
        this.answered = true;
        this.value = value;
    }

    public void reportError(String code, String message, Object details) {
        this.answered = true;
        this.errorCode = code;
        this.errorMessage = message;
    }

    public void reportNotImplemented() {
        this.answered = true;
        this.notImplemented = true;
    }
}
