package unnamed;

/**
 * Route body for the main screen. Title and subtitle come from construction, not from the back
 * stack entry's arguments.
 */
public final class TaiYiMainDestination extends V30 implements wP {
    public final String $subtitle;
    public final dP $onExit;
    public final String $title;
    public final Ui0 $navController;

    public TaiYiMainDestination(String str, dP function0, String str2, Ui0 navController) {
        this.$title = str;
        this.$onExit = function0;
        this.$subtitle = str2;
        this.$navController = navController;
        super(4);
    }

    @Override
    public Object g(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((j8) obj, (Gi0) obj2, (pv) obj3, ((Number) obj4).intValue());
        return YY0.a;
    }

    public final void invoke(j8 composableScope, Gi0 navBackStackEntry, pv composer, int i) {
        xZ.h(composableScope, "$this$composable");
        xZ.h(navBackStackEntry, "it");
        if (wv.G()) {
            wv.S(-747065132, i, -1, "chat.anai.app.ui.MainNavHost.<anonymous>.<anonymous> (MainNavHost.kt:475)");
        }
        // Argument order is title, back, exit, settings, subtitle. The title and subtitle are both
        // String, so swapping them would still compile.
        TaiYiScreenKt.TaiYiMainScreen(this.$title, new TaiYiMainBackAction(this.$navController), this.$onExit, new TaiYiMainSettingsAction(this.$navController), this.$subtitle, composer, 0, 0);
        if (wv.G()) {
            wv.R();
        }
    }
}
