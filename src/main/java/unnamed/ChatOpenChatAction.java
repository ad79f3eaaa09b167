package unnamed;

public final class ChatOpenChatAction extends V30 implements dP {
    public final String $personaId;
    public final Ui0 $navController;

    public ChatOpenChatAction(Ui0 navController, String str) {
        this.$navController = navController;
        this.$personaId = str;
        super(0);
    }

    @Override
    public Object invoke() {
        invoke2();
        return YY0.a;
    }

    public final void invoke2() {
        // Uses the persona ID captured at construction, so it opens that persona's LifeStatusKey
        // even if the route argument changed later.
        NavActions.navigate(this.$navController, new LifeStatusKey(this.$personaId));
    }
}
