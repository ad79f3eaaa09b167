package unnamed;

public final class TaiYiMainSettingsAction extends V30 implements dP {
    public final Ui0 $navController;

    public TaiYiMainSettingsAction(Ui0 navController) {
        this.$navController = navController;
        super(0);
    }

    @Override
    public Object invoke() {
        invoke2();

        return YY0.a;
    }

    public final void invoke2() {
        // Opens the settings destination from the main screen. Nothing from the current entry is
        // passed along.
        NavActions.navigateTo(this.$navController, SettingsDestination.INSTANCE);
    }
}
