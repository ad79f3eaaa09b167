/*
 * Singleton composable lambda that shows the errorText string resource in a plain Text. Its trace
 * key, -1997428853, matches the key GroupChatComposables uses when it wraps INSTANCE.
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
public final class ErrorTextLambda extends Lambda implements Function2 {
    public static final ErrorTextLambda INSTANCE = new ErrorTextLambda();

    public ErrorTextLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // This bridges the untyped Function2 call to the typed overload, unboxing the changed
        // flags as an int.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The lambda skips only when both hold: the changed flags masked with 11 equal 2, and the
        // composer reports skipping.
        if ((i & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1997428853, i, -1, "chat.anai.app.ui.group.ComposableSingletons$GroupChatScreenKt.lambda-6.<anonymous> (GroupChatScreen.kt:398)");
            }
            // Default mask 131070 leaves every argument after the first at its default, so the
            // string is the only explicit input.
            TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.errorText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
