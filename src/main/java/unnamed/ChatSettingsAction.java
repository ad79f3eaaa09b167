package unnamed;

public final class ChatSettingsAction extends V30 implements dP {
    public final Ui0 $navController;

    public ChatSettingsAction(Ui0 navController) {
        this.$navController = navController;
        super(0);
    }

    @Override
    public Object invoke() {
        invoke2();

        return YY0.a;
    }


    public final void invoke2() {
        // Opens settings from the chat screen. The chat entry stays where it is below it.
        NavActions.navigateTo(this.$navController, SettingsDestination.INSTANCE);
    }
}
