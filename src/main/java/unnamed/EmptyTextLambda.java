/*
 * Singleton composable lambda that shows the emptyText string resource in a Text, with every other
 * Text argument left at its default. GroupChatComposables wraps INSTANCE under key 356238484, the
 * same key this lambda passes to traceEventStart.
 */
package unnamed;

import chat.anai.app.R;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.res.StringResources_androidKt;

/* compiled from: GroupChatScreen.kt */
public final class EmptyTextLambda extends Lambda implements Function2 {
    public static final EmptyTextLambda INSTANCE = new EmptyTextLambda();

    public EmptyTextLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // This is the generic Function2 entry point. It unboxes the changed flags, delegates to
        // the typed overload and returns Unit.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The body runs unless the changed flags masked with 11 equal 2 and the composer allows
        // skipping. In that case skipToGroupEnd keeps the previous output.
        if ((i & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(356238484, i, -1, "chat.anai.app.ui.group.ComposableSingletons$GroupChatScreenKt.lambda-5.<anonymous> (GroupChatScreen.kt:397)");
            }
            // The default mask 131070 (2^17 - 2) sets bits 1 to 16, so only argument 0, the
            // resolved string, is passed explicitly.
            TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.emptyText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
