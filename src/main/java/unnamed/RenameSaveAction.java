/*
 * Callback with no arguments: invoke runs the empty onSave body and returns Unit. The rename
 * dialog uses it for its primary button.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RenameSaveAction extends Lambda implements Function0 {
    public static final RenameSaveAction INSTANCE = new RenameSaveAction();

    public RenameSaveAction() {
        super(0);
    }

    public final void onSave() {
    }

    @Override
    public Object invoke() {
        onSave();
        return Unit.INSTANCE;
    }
}
