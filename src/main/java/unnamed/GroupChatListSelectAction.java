/*
 * Callback that receives the chosen persona ids and navigates to a GroupChatKey built from them.
 * It acts only when two or more ids are chosen.
 */
package unnamed;

import unnamed.ScreenKey.GroupChatKey;

import java.util.List;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GroupChatListSelectAction extends Lambda implements Function1 {
    public final NavHostController $navController;

    public GroupChatListSelectAction(NavHostController navController) {
        super(1);
        this.$navController = navController;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((List) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(List personaIds) {
        Intrinsics.checkNotNullParameter(personaIds, "personaIds");
        // A selection of zero or one id does nothing, so a single-persona pick never opens a group
        // chat. A null list throws on the check above.
        if (personaIds.size() >= 2) {
            NavActions.navigate(this.$navController, new GroupChatKey(personaIds));
        }
    }
}
