package unnamed;

import java.io.IOException;

/**
 * IOException that carries the ErrorCode of a reset stream and also puts it in the message text.
 */
public final class StreamResetException extends IOException {
    public final ErrorCode errorCode;

    public StreamResetException(ErrorCode errorCode) {
        super("stream was reset: " + errorCode);
        this.errorCode = errorCode;
    }
}
