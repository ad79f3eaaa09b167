package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

/**
 * Route body for the weekly report. The view model is keyed per persona, and the same ID also
 * travels in the argument bundle.
 */
public final class WeeklyReportDestination extends V30 implements wP {
    public final dP $onDone;
    public final String $personaId;
    public final Ui0 $navController;

    public WeeklyReportDestination(String str, dP function0, Ui0 navController) {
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
            wv.S(-1863033258, i, -1, "chat.anai.app.ui.MainNavHost.<anonymous>.<anonymous> (MainNavHost.kt:504)");
        }
        BaseBundle arguments = navBackStackEntry.c();
        // The route argument takes precedence. The captured personaId is used only when the bundle
        // or its entry is missing.
        String string = arguments != null ? arguments.getString("personaId") : null;
        String str = string;
        if (string == null) {
            str = this.$personaId;
        }
        xZ.e(str);
        String personaKey = str;
        // For example, "p1" gives "weekly_p1". Each persona gets one report view model per owner,
        // separate from its "chat_p1" chat model.
        String reportKey = "weekly_" + str;
        // The bundle carries the resolved ID under "personaId", the name the view model side
        // receives through the creation extras.
        Bundle bundle = Vi.a(fX0.a("personaId", personaKey));
        composer.e(-1458600795);
        z21 owner = qa0.a_4.getCurrent(composer, qa0.c);
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        Object activity = composer.z(e6.f());
        xt componentActivity = null;
        if (activity instanceof xt) {
            componentActivity = (xt) activity;
        }

        xt owner2 = componentActivity;
        // Throws unless the context value is an xt, because the activity supplies both an extra
        // and the factory.
        if (owner2 == null) {
            throw new IllegalStateException("hiltViewModelWithArgs must be used within a ComponentActivity");
        }

        androidx.lifecycle.f viewModelFactoryProvider;
        if (owner instanceof androidx.lifecycle.f) {
            viewModelFactoryProvider = (androidx.lifecycle.f) owner;
        } else {
            viewModelFactoryProvider = null;
        }

        wy creationExtras;
        // Owners that are not androidx.lifecycle.f, or that return no extras, start from wy.a.b.
        if (viewModelFactoryProvider == null || (creationExtras = viewModelFactoryProvider.getDefaultViewModelCreationExtras()) == null) {
            creationExtras = wy.a.b;
        }

        lh0 extras = new lh0(creationExtras);
        extras.c(androidx.lifecycle.u.a, owner2);
        extras.c(androidx.lifecycle.u.b_4, owner);
        extras.c(androidx.lifecycle.u.c_3, bundle);

        String str2 = reportKey;
        if (str2 == null) {
            str2 = WeeklyReportViewModel.class.getName();
        }
        xZ.e(str2);
        extras.c(androidx.lifecycle.x.c.d, str2);
        // The factory comes from the activity, while the view model is stored in owner under
        // reportKey.
        androidx.lifecycle.x.b factory = owner2.getDefaultViewModelProviderFactory();
        composer.e(1729797275);
        Class javaClass = WeeklyReportViewModel.class;
        q21 viewModel = u21.viewModel(javaClass, owner, reportKey, factory, extras, composer, 36936, 0);
        // These two M() calls match the two e(...) calls above in count. Keep the pairs matched.
        composer.M();
        composer.M();
        WeeklyReportScreenKt.WeeklyReportScreen((WeeklyReportViewModel) viewModel, new WeeklyBackAction(this.$navController), this.$onDone, new WeeklySettingsAction(this.$navController), composer, 8, 0);
        if (wv.G()) {
            wv.R();
        }
    }
}
