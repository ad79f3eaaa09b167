/*
 * Callback with no arguments: invoke runs the empty onDismiss body and returns Unit. It is the
 * send-failed dialog's dismiss action.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissAction extends Lambda implements Function0 {
    public static final DismissAction INSTANCE = new DismissAction();

    public DismissAction() {
        super(0);
    }

    public final void onDismiss() {
    }

    @Override
    public Object invoke() {
        onDismiss();
        return Unit.INSTANCE;
    }
}
