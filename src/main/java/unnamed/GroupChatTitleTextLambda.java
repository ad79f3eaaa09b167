/*
 * Draws the group chat's title as a Text of the titleText string resource; the shared INSTANCE is
 * a two-argument function taking the Composer and the change flags, and its generic invoke unboxes
 * them into the typed invoke.
 */
package unnamed;

import chat.anai.app.R;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/* compiled from: GroupChatScreen.kt */
public final class GroupChatTitleTextLambda extends Lambda implements Function2 {
    public static final GroupChatTitleTextLambda INSTANCE = new GroupChatTitleTextLambda();

    public GroupChatTitleTextLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the change flags equal 2 under mask 11 and the composer is skipping, nothing is
        // redrawn and the group is skipped.
        if ((i & 11) != 2 || !composer.getSkipping()) {
            // Start and end trace events come in pairs, and only while a trace is in progress.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1187477540, i, -1, "chat.anai.app.ui.group.ComposableSingletons$GroupChatScreenKt.lambda-3.<anonymous> (GroupChatScreen.kt:241)");
            }
            TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(R.string.titleText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
