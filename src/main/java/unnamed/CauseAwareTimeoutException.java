package unnamed;

import java.net.SocketTimeoutException;

/**
 * A SocketTimeoutException that reports the cause it was given.
 */
public final class CauseAwareTimeoutException extends SocketTimeoutException {
    /**
     * The cause is kept in this field and returned by getCause instead of being passed to the
     * superclass constructor.
     */
    public final Throwable cause;

    public CauseAwareTimeoutException(String message, Throwable cause) {
        super(message);
        this.cause = cause;
    }

    @Override // java.net.SocketTimeoutException, java.lang.Throwable
    public Throwable getCause() {
        return this.cause;
    }
}
