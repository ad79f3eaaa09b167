/*
 * Callback with no arguments: invoke runs the empty onCancel body and returns Unit. The rename
 * dialog uses it for its cancel button.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RenameCancelAction extends Lambda implements Function0 {
    public static final RenameCancelAction INSTANCE = new RenameCancelAction();

    public RenameCancelAction() {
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
