package unnamed;

import java.util.List;

public final class GroupChatListSelectAction extends V30 implements fP {
    public final Ui0 $navController;

    public GroupChatListSelectAction(Ui0 navController) {
        this.$navController = navController;
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((List) obj);
        return YY0.a;
    }

    public final void invoke(List list) {
        xZ.h(list, "personaIds");
        // Selections with zero or one persona are ignored. Navigation to a group chat needs at
        // least two IDs.
        if (list.size() >= 2) {
            NavActions.navigate(this.$navController, new GroupChatKey(list));
        }
    }
}
