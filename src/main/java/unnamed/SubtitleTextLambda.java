/*
 * Singleton composable lambda that shows the subtitleText string resource in a Text coloured with
 * the secondary colour of the MaterialTheme colour scheme. Its trace key matches the one
 * registered in GroupChatComposables.
 */
package unnamed;

import androidx.compose.material3.MaterialTheme;

import kotlin.Unit;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import chat.anai.app.R;

/* compiled from: GroupChatScreen.kt */
public final class SubtitleTextLambda extends Lambda implements Function2 {
    public static final SubtitleTextLambda INSTANCE = new SubtitleTextLambda();

    public SubtitleTextLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // This bridges the untyped Function2 call to the typed overload.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // If the masked flags equal 2 and the composer can skip, the previous output is kept.
        if ((i & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(355429388, i, -1, "chat.anai.app.ui.group.ComposableSingletons$GroupChatScreenKt.lambda-7.<anonymous> (GroupChatScreen.kt:399)");
            }
            // Mask 131066 is 131070 with bit 2 cleared, so both argument 0 (the string) and
            // argument 2 (the secondary colour) are explicit, while everything else uses its
            // default.
            TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.subtitleText, composer, 0), null, ColorSchemeKt.getSecondary_0d7_KjU(MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
