/*
 * Callback with no arguments: invoke runs the empty onCancel body and returns Unit. The
 * send-failed dialog passes it as the action of its cancel button.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelAction extends Lambda implements Function0 {
    public static final CancelAction INSTANCE = new CancelAction();

    public CancelAction() {
        super(0);
    }

    public final void onCancel() {
    }

    @Override
    public Object invoke() {
        onCancel();
        return Unit.INSTANCE;
    }
}
