/*
 * Singleton composable lambda that draws the filled group icon at size 48, tinted with the accent
 * colour of the warm-glass theme. It uses a hard-coded content description rather than a string
 * resource.
 */
package unnamed;

import androidx.compose.material.icons.filled.GroupKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.material.icons.Icons;

/* compiled from: GroupChatScreen.kt */
public final class GroupIconLambda extends Lambda implements Function2 {
    public static final GroupIconLambda INSTANCE = new GroupIconLambda();

    public GroupIconLambda() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // This follows the same skip rule as the other Function2 lambdas: masked flags of 2 plus a
        // skipping composer jump to the group end.
        if ((i & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-951927050, i, -1, "chat.anai.app.ui.group.ComposableSingletons$GroupChatScreenKt.lambda-1.<anonymous> (GroupChatScreen.kt:160)");
            }
            // Default mask 0 means all four leading arguments are explicit, including the accent
            // tint. 432 are the changed flags supplied with them.
            IconKt.Icon_ww6aTOc(GroupKt.getGroup(Icons.Filled.INSTANCE), "群聊", SizeKt.size_3ABfNKs(Modifier.Companion, 48.0f), AnaiThemeKt.getWarmGlass(composer, 0).getAccent(), composer, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
