/*
 * Composable content with no parameters that connects a state flow to a snackbar host. It
 * remembers one SnackbarHostState in the slot table. It then passes a MutableStateFlow holding
 * null to CollectAsSnackbar, together with that state and the SnackbarActionCallback singleton,
 * whose body is empty. Finally it shows the host bound to the same state.
 */
package unnamed;

import androidx.compose.material3.SnackbarHostState;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SnackbarLambda extends Lambda implements Function2 {
    public static final SnackbarLambda INSTANCE = new SnackbarLambda();

    public SnackbarLambda() {
        super(2);
    }

    public final void invoke(Composer composer, int i) {
        // nothing changed and skipping is allowed
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(956719666, i, -1, "chat.anai.app.ui.hud.components.ComposableSingletons$HudDialogKt.lambda-8.<anonymous> (HudDialog.kt:437)");
        }
        // On first composition rememberedValue returns the Empty sentinel, so a new
        // SnackbarHostState is stored; later passes reuse it.
        composer.startReplaceableGroup(1070378319);
        Object objRememberedValue = composer.rememberedValue();
        if (objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new SnackbarHostState();
            composer.updateRememberedValue(objRememberedValue);
        }
        SnackbarHostState progressReporter = (SnackbarHostState) objRememberedValue;
        composer.endReplaceableGroup();
        // The flow is not remembered, so each run of this body creates a new flow whose value
        // starts at null.
        HudDialogKt.CollectAsSnackbar(StateFlowKt.MutableStateFlow(null), progressReporter, SnackbarActionCallback.INSTANCE, composer, 440);
        // Same remembered state as above; the mask 2 leaves the null second argument at its
        // default.
        HudDialogKt.AnaiSnackbarHost(progressReporter, null, composer, 6, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
