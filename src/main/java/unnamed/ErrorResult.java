/*
 * Pairs an error category with the throwable behind it, so callers can branch on the type and
 * still report the exception.
 */
package unnamed;

public class ErrorResult {

    public enum ErrorType {
        IO_ERROR,
        DECODING_ERROR,
        NETWORK_DENIED,
        OUT_OF_MEMORY,
        UNKNOWN
    }

    public final ErrorType type;
    public final Throwable cause;

    public ErrorResult(ErrorType type, Throwable cause) {
        this.type = type;
        this.cause = cause;
    }
}
