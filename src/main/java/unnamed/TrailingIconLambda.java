/*
 * Singleton composable lambda that draws the auto-mirrored filled send icon at size 20. Its
 * content description comes from the trailingIconDescription string resource, so it follows the
 * app's localisation.
 */
package unnamed;

import chat.anai.app.R;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.SendKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.Modifier;

/* compiled from: GroupChatScreen.kt */
public final class TrailingIconLambda extends Lambda implements Function2 {
    public static final TrailingIconLambda INSTANCE = new TrailingIconLambda();

    public TrailingIconLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // This unboxes the changed flags and delegates to the typed overload.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Unchanged input on a skipping composer goes straight to skipToGroupEnd.
        if ((i & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1959563421, i, -1, "chat.anai.app.ui.group.ComposableSingletons$GroupChatScreenKt.lambda-4.<anonymous> (GroupChatScreen.kt:277)");
            }
            // Default mask 8 sets bit 3, so the 0L fourth argument is ignored and the tint falls
            // back to its default. GroupIconLambda, by contrast, passes an explicit accent tint
            // with mask 0.
            IconKt.Icon_ww6aTOc(SendKt.getSend(Icons.AutoMirrored.Filled.INSTANCE), StringResources_androidKt.stringResource(R.string.trailingIconDescription, composer, 0), SizeKt.size_3ABfNKs(Modifier.Companion, 20.0f), 0L, composer, 384, 8);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
