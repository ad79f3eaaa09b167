/*
 * Composable content with no parameters that draws the default close icon at 16 dp. It is tinted
 * with the current content colour at reduced alpha. When the packed change bits report nothing new
 * and the composer allows skipping, it returns early. Trace start and end markers are written only
 * while a trace is recording. HudDialogLambdas wraps the single instance under the same key that
 * appears in the trace call.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.Modifier;

public final class CloseIconLambda extends Lambda implements Function2 {
    public static final CloseIconLambda INSTANCE = new CloseIconLambda();

    public CloseIconLambda() {
        super(2);
    }

    public final void invoke(Composer composer, int i) {
        // nothing changed and skipping is allowed
        if ((i & 11) == 2 && composer.getSkipping()) {
            // Skipping to the group end keeps the icon emitted by the previous composition instead
            // of running the body again.
            composer.skipToGroupEnd();
            return;
        }
        // The key here must stay equal to the one passed to composableLambdaInstance in
        // HudDialogLambdas.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-461112693, i, -1, "chat.anai.app.ui.hud.components.ComposableSingletons$HudDialogKt.lambda-1.<anonymous> (HudDialog.kt:307)");
        }
        ImageVector icon = CloseKt.getClose(Icons.INSTANCE.getDefault());
        // Reads LocalContentColor from the composition and copies it with 0.7 as the first
        // argument. The mask 14 (bits 1 to 3) leaves the other three colour arguments at their
        // defaults.
        long tint = unnamed.Color.copy_wmQWz5c$default(unnamed.Color.unbox_impl(composer.consume(ContentColorKt.getLocalContentColor())), 0.7f, 0.0f, 0.0f, 0.0f, 14, null);
        // The 16 dp size modifier is applied to the icon itself, so the icon's size does not
        // depend on its container.
        IconKt.Icon_ww6aTOc(
                icon,
                "\u5173\u95ED",
                SizeKt.size_3ABfNKs(Modifier.Companion, 16.0f),
                tint,
                composer,
                3504,
                0
        );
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
