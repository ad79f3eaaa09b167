/*
 * Callback with no arguments: invoke runs the empty onAction body and returns Unit. It is passed
 * to CollectAsSnackbar as the action callback.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SnackbarActionCallback extends Lambda implements Function0 {
    public static final SnackbarActionCallback INSTANCE = new SnackbarActionCallback();

    public SnackbarActionCallback() {
        super(0);
    }

    public final void onAction() {
    }

    @Override
    public Object invoke() {
        onAction();
        return Unit.INSTANCE;
    }
}
