/*
 * Click handler holding the dialog-open state: invoking it writes true through
 * TopUpScreenKt.updateDialogOpen, and TopUpScreen shows the locked-pack alert while that flag
 * reads true.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenDialogAction extends Lambda implements Function0 {
    public final MutableState $dialogOpen$delegate;

    public OpenDialogAction(MutableState dialogOpen) {
        super(0);
        this.$dialogOpen$delegate = dialogOpen;
    }

    public final void run() {
        TopUpScreenKt.updateDialogOpen(this.$dialogOpen$delegate, true);
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
