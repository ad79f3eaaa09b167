/*
 * Callback with no arguments: invoke runs the empty onDismiss body and returns Unit. The delete
 * dialog passes it as its dismiss action.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteDismissAction extends Lambda implements Function0 {
    public static final DeleteDismissAction INSTANCE = new DeleteDismissAction();

    public DeleteDismissAction() {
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
