/*
 * Callback with no arguments: invoke runs the empty onDismiss body and returns Unit. The rename
 * dialog passes it as its dismiss callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RenameDismissAction extends Lambda implements Function0 {
    public static final RenameDismissAction INSTANCE = new RenameDismissAction();

    public RenameDismissAction() {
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
