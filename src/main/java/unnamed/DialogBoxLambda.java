/*
 * Column-scoped composable content that emits a single Box filled with the colour scheme's
 * background colour. Its modifiers are fillMaxHeight, then a 44 dp height, then the background.
 * RenameDialogLambda passes this lambda to HudAlertDialog as the dialog body, through the wrapper
 * held in HudDialogLambdas. When the change bits report nothing new and skipping is allowed, the
 * body returns early.
 */
package unnamed;

import androidx.compose.material3.MaterialTheme;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.Modifier;

public final class DialogBoxLambda extends Lambda implements Function3 {
    public static final DialogBoxLambda INSTANCE = new DialogBoxLambda();

    public DialogBoxLambda() {
        super(3);
    }

    /**
     * The ColumnScope receiver must be non-null, but the body does not use it.
     */
    public final void invoke(ColumnScope modifierFactory, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(modifierFactory, "$this$HudAlertDialog");
        // nothing changed and skipping is allowed
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1236942502, i, -1, "chat.anai.app.ui.hud.components.ComposableSingletons$HudDialogKt.lambda-5.<anonymous> (HudDialog.kt:411)");
        }
        // No width modifier is applied, so the Box takes its width from the constraints of the
        // dialog body.
        BoxKt.Box(BackgroundKt.background_bw27NRU$default(SizeKt.height_3ABfNKs(SizeKt.fillMaxHeight$default(Modifier.Companion, 0.0f, 1, null), 44.0f), ColorSchemeKt.getBackground_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), null, 2, null), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((ColumnScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
