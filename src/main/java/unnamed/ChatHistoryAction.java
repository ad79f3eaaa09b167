package unnamed;

public final class ChatHistoryAction extends V30 implements dP {
    public final Ui0 $navController;

    public ChatHistoryAction(Ui0 navController) {
        this.$navController = navController;
        super(0);
    }

    @Override
    public Object invoke() {
        invoke2();
        return YY0.a;
    }

    public final void invoke2() {
        // Goes to HomeDestination as the history target. No persona ID is passed along.
        NavActions.navigateTo(this.$navController, HomeDestination.INSTANCE);
    }
}
