/*
 * Callback with no arguments: invoke runs the empty onRetry body and returns Unit. The send-failed
 * dialog uses it for its primary button.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RetryAction extends Lambda implements Function0 {
    public static final RetryAction INSTANCE = new RetryAction();

    public RetryAction() {
        super(0);
    }

    public final void onRetry() {
    }

    @Override
    public Object invoke() {
        onRetry();
        return Unit.INSTANCE;
    }
}
