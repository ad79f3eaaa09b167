/*
 * Renders the weekly report for one persona. The id comes from the "personaId" route argument, or
 * from the captured id when that is absent. It builds creation extras carrying the id and gets a
 * WeeklyReportViewModel stored under "weekly_" plus the id in the local ViewModelStoreOwner. The
 * view model, a back action, the captured onDone and a settings action are then passed to
 * WeeklyReportScreen.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.activity.ComponentActivity;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.core.os.BundleKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import kotlin.TuplesKt;

public final class WeeklyReportDestination extends Lambda implements Function4 {
    public final Function0 $onDone;
    public final String $personaId;
    public final NavHostController $navController;

    public WeeklyReportDestination(String str, Function0 function0, NavHostController navController) {
        super(4);
        this.$personaId = str;
        this.$onDone = function0;
        this.$navController = navController;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AnimatedContentScope composableScope, NavBackStackEntry navBackStackEntry, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(composableScope, "$this$composable");
        Intrinsics.checkNotNullParameter(navBackStackEntry, "backStack");
        // The trace start is paired with the traceEventEnd at the end of the body, and both are
        // guarded by the same check.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1863033258, i, -1, "chat.anai.app.ui.MainNavHost.<anonymous>.<anonymous> (MainNavHost.kt:504)");
        }
        BaseBundle arguments = navBackStackEntry.getArguments();
        // The route argument takes precedence over the captured id, which is used only when the
        // bundle or key is missing.
        String string = arguments != null ? arguments.getString("personaId") : null;
        String str = string;
        if (string == null) {
            str = this.$personaId;
        }
        // Throws when neither source gives an id, before any view model work starts.
        Intrinsics.checkNotNull(str);
        String personaKey = str;
        // One key per persona, for example "p1" gives "weekly_p1". Each persona therefore gets its
        // own report view model, and revisiting reuses it.
        String reportKey = "weekly_" + str;
        // The resolved id is passed as default arguments, so the view model's saved state can read
        // "personaId".
        Bundle bundle = BundleKt.bundleOf(TuplesKt.to("personaId", personaKey));
        composer.startReplaceableGroup(-1458600795);
        // Throws if no ViewModelStoreOwner is provided. This owner's store holds the report view
        // model.
        ViewModelStoreOwner owner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
        if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        Object activity = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        ComponentActivity componentActivity = null;
        if (activity instanceof ComponentActivity) {
            componentActivity = (ComponentActivity) activity;
        }

        ComponentActivity owner2 = componentActivity;
        // Throws unless the context value is a ComponentActivity, because the activity supplies both an extra
        // and the factory.
        if (owner2 == null) {
            throw new IllegalStateException("hiltViewModelWithArgs must be used within a ComponentActivity");
        }

        HasDefaultViewModelProviderFactory viewModelFactoryProvider;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            viewModelFactoryProvider = (HasDefaultViewModelProviderFactory) owner;
        } else {
            viewModelFactoryProvider = null;
        }

        CreationExtras creationExtras;
        // Owners that are not HasDefaultViewModelProviderFactory, or that return no extras, start from CreationExtras.Empty.
        if (viewModelFactoryProvider == null || (creationExtras = viewModelFactoryProvider.getDefaultViewModelCreationExtras()) == null) {
            creationExtras = CreationExtras.Empty.INSTANCE;
        }

        // A copy of the base extras is given the activity as registry owner, the local owner as
        // store owner, and the bundle as default arguments. These replace any values from the
        // base.
        MutableCreationExtras extras = new MutableCreationExtras(creationExtras);
        extras.set(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, owner2);
        extras.set(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, owner);
        extras.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, bundle);

        String str2 = reportKey;
        if (str2 == null) {
            str2 = WeeklyReportViewModel.class.getName();
        }
        Intrinsics.checkNotNull(str2);
        // VIEW_MODEL_KEY receives the same "weekly_" key used for the lookup.
        extras.set(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY, str2);
        // The factory comes from the activity, while the instance is stored in the local owner's
        // store.
        ViewModelProvider.Factory factory = owner2.getDefaultViewModelProviderFactory();
        composer.startReplaceableGroup(1729797275);
        Class javaClass = WeeklyReportViewModel.class;
        // Returns the view model stored under reportKey, or creates it with this factory and
        // extras when absent.
        ViewModel viewModel = ViewModelKt.viewModel(javaClass, owner, reportKey, factory, extras, composer, 36936, 0);
        // These two endReplaceableGroup() calls match the two startReplaceableGroup(...) calls above in count. Keep the pairs matched.
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        // The back action pops the back stack, onDone is forwarded unchanged, and the settings
        // action navigates to the settings route.
        WeeklyReportScreenKt.WeeklyReportScreen((WeeklyReportViewModel) viewModel, new WeeklyBackAction(this.$navController), this.$onDone, new WeeklySettingsAction(this.$navController), composer, 8, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
