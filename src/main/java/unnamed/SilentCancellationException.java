/*
 * A shared cancellation exception whose fillInStackTrace records an empty trace, so creating or
 * throwing INSTANCE skips the stack walk.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class SilentCancellationException extends CancellationException {
    public static final SilentCancellationException INSTANCE = new SilentCancellationException();

    @Override
    public Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
