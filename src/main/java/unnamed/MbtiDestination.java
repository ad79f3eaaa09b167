package unnamed;

import android.os.BaseBundle;

public final class MbtiDestination extends V30 implements wP {
    public final dP $onDone;
    public final String $personaId;
    public final Ui0 $navController;

    public MbtiDestination(String str, dP function0, Ui0 navController) {
        this.$personaId = str;
        this.$onDone = function0;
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
        xZ.h(navBackStackEntry, "backStack");
        if (wv.G()) {
            wv.S(-1305049195, i, -1, "chat.anai.app.ui.MainNavHost.<anonymous>.<anonymous> (MainNavHost.kt:491)");
        }
        BaseBundle arguments = navBackStackEntry.c();
        // The route argument takes precedence. The captured personaId is used only when the bundle
        // or its "personaId" entry is missing.
        String string = arguments != null ? arguments.getString("personaId") : null;
        String personaId = string;
        if (string == null) {
            personaId = this.$personaId;
        }
        xZ.e(personaId);

        // Unlike the chat and weekly routes, no view model is built here. The screen receives only
        // the resolved ID.
        MbtiScreenKt.MbtiScreen(personaId, new MbtiBackAction(this.$navController), this.$onDone, composer, 0, 0);
        if (wv.G()) {
            wv.R();
        }
    }
}
