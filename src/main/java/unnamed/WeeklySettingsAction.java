package unnamed;

public final class WeeklySettingsAction extends V30 implements dP {
    public final Ui0 $navController;

    public WeeklySettingsAction(Ui0 navController) {
        this.$navController = navController;
        super(0);
    }

    @Override
    public Object invoke() {
        invoke2();
        return YY0.a;
    }

    public final void invoke2() {
        // Opens settings from the weekly report. Nothing from the current entry is passed along.
        NavActions.navigateTo(this.$navController, SettingsDestination.INSTANCE);
    }
}
