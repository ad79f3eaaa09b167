/*
 * Supplies a row-scoped button's content as one unstyled localized label,
 * R.string.primaryActionLabel. The label is passed to TextKt.Text__4IGK_g with every other
 * argument left at its default.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import chat.anai.app.R;

public final class LinearButtonTextLambda2 extends Lambda implements Function3 {
    public static final LinearButtonTextLambda2 INSTANCE = new LinearButtonTextLambda2();

    public LinearButtonTextLambda2() {
        super(3);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((RowScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope weightModifier, Composer composer, int i) {
        // Throws before any work if the row scope is null.
        Intrinsics.checkNotNullParameter(weightModifier, "$this$LinearButton");
        // Reuses the last output only when the flags masked by 81 equal 16 and the composer is
        // skipping. For example, i = 16 skips and i = 17 does not.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1951024476, i, -1, "chat.anai.app.ui.persona.components.ComposableSingletons$CreatePersonaWizardKt.lambda-16.<anonymous> (CreatePersonaWizard.kt:1182)");
        }
        // The string is read through the composer, so it is resolved from the current
        // configuration's resources on each run.
        TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.primaryActionLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
