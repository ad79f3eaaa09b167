/*
 * Callback with no arguments: invoke runs the empty onConfirmDelete body and returns Unit. The
 * delete dialog passes it as its confirm action.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteConfirmAction extends Lambda implements Function0 {
    public static final DeleteConfirmAction INSTANCE = new DeleteConfirmAction();

    public DeleteConfirmAction() {
        super(0);
    }

    public final void onConfirmDelete() {
    }

    @Override
    public Object invoke() {
        onConfirmDelete();
        return Unit.INSTANCE;
    }
}
