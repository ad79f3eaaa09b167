/*
 * Wraps an Okio Timeout and sends each overridden query and setter to a delegate that can be
 * replaced. Those methods therefore never consult this object's own timeout state.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;
import okio.Timeout;

public class ForwardingTimeout extends Timeout {
    public Timeout delegate;

    public ForwardingTimeout(Timeout delegate) {
        super();
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public Timeout clearTimeout() {
        // Returns the delegate's result rather than this wrapper, so chained calls continue on the
        // delegate.
        return this.delegate.clearTimeout();
    }

    @Override
    public Timeout clearDeadline() {
        return this.delegate.clearDeadline();
    }

    @Override
    public long deadlineNanoTime() {
        return this.delegate.deadlineNanoTime();
    }

    public final Timeout getDelegate() {
        return this.delegate;
    }

    @Override
    public boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    /**
     * Swaps the target for all later forwarded calls and returns this for chaining. A null
     * delegate is rejected by the check.
     */
    public final ForwardingTimeout setDelegate(Timeout delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
        return this;
    }

    @Override
    public Timeout deadlineNanoTime(long deadlineNanos) {
        return this.delegate.deadlineNanoTime(deadlineNanos);
    }

    @Override
    public long timeoutNanos() {
        return this.delegate.timeoutNanos();
    }

    @Override
    public Timeout timeout(long timeout, TimeUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "unit");
        return this.delegate.timeout(timeout, unit);
    }

    @Override
    public void throwIfReached() throws IOException {
        // Any IOException from the delegate propagates unchanged.
        this.delegate.throwIfReached();
    }
}
