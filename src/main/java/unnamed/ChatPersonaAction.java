package unnamed;

public final class ChatPersonaAction extends V30 implements dP {
    public final String $personaId;
    public final Ui0 $navController;

    public ChatPersonaAction(Ui0 navController, String str) {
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
        // Opens that persona's weekly report. The ID is captured when the action is created, not
        // when it is clicked.
        NavActions.navigate(this.$navController, new WeeklyReportKey(this.$personaId));
    }
}
