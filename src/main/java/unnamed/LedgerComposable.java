/*
 * Renders the ledger destination. It reads personaId from the back stack entry's arguments and
 * fetches a LedgerViewModel stored under a persona-specific key in the current
 * ViewModelStoreOwner. That model is passed to HerLedgerScreen with a LedgerOnBack callback.
 * Creation goes through the activity's default factory with extras that register saved state with
 * the activity and carry the persona id as default arguments. Composition throws
 * IllegalStateException when no owner is provided or the Context is not a ComponentActivity.
 */
package unnamed;

import kotlin.jvm.functions.Function4;

import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import androidx.lifecycle.ViewModel;

import androidx.core.os.BundleKt;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.animation.AnimatedContentScope;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.os.BaseBundle;
import android.os.Bundle;

public final class LedgerComposable extends Lambda implements Function4 {
    public final NavHostController $navController;

    public LedgerComposable(NavHostController $navController) {
        super(4);
        this.$navController = $navController;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Adapts the untyped Function4 call: each argument is cast, the Number is unboxed to an
        // int, and Unit is returned. A wrong type fails with ClassCastException.
        invoke((AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AnimatedContentScope composable, NavBackStackEntry backStack, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(backStack, "backStack");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2101420286, i, -1, "chat.anai.app.ui.MainNavHost.<anonymous>.<anonymous> (MainNavHost.kt:318)");
        }
        BaseBundle arguments = backStack.getArguments();
        String valueOfStatus = arguments != null ? arguments.getString("personaId") : null;
        // A missing bundle or key becomes "", so the store key is then just "life_ledger_".
        String personaId = valueOfStatus == null ? "" : valueOfStatus;
        // Persona "p1" maps to "life_ledger_p1", which separates ledger models per persona and
        // from the other screens' prefixes.
        String key = "life_ledger_" + personaId;
        // A new bundle holding only personaId supplies the default arguments to the model's saved
        // state.
        Bundle bundleOf = BundleKt.bundleOf(TuplesKt.to("personaId", personaId));
        // This group covers the lookup and extras setup. The second endReplaceableGroup after the
        // fetch closes it.
        composer.startReplaceableGroup(-1458600795);
        ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
        if (viewModelStoreOwner != null) {
            Object consume = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            ComponentActivity componentActivity = consume instanceof ComponentActivity ? (ComponentActivity) consume : null;
            // A Context that is not an activity throws here, before any extras are built.
            if (componentActivity == null) {
                throw new IllegalStateException("hiltViewModelWithArgs must be used within a ComponentActivity".toString());
            }
            androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner = viewModelStoreOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
            // Owner defaults are used when the owner has them, otherwise an empty set. The keys
            // set below override matching entries.
            CreationExtras defaultViewModelCreationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
            if (defaultViewModelCreationExtras == null) {
                defaultViewModelCreationExtras = CreationExtras.Empty.INSTANCE;
            }
            MutableCreationExtras mutableCreationExtras = new MutableCreationExtras(defaultViewModelCreationExtras);
            // Saved state is registered with the activity, while the model lives in the owner's
            // store.
            mutableCreationExtras.set(androidx.lifecycle.SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, componentActivity);
            mutableCreationExtras.set(androidx.lifecycle.SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, viewModelStoreOwner);
            mutableCreationExtras.set(androidx.lifecycle.SavedStateHandleSupport.DEFAULT_ARGS_KEY, bundleOf);
            CreationExtras.Key keyExtra = androidx.lifecycle.ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY;
            if (key == null) {
                key = LedgerViewModel.class.getName();
            }
            Intrinsics.checkNotNull(key);
            mutableCreationExtras.set(keyExtra, key);
            androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = componentActivity.getDefaultViewModelProviderFactory();
            composer.startReplaceableGroup(1729797275);
            // Returns the LedgerViewModel already stored under the key, or creates and stores one
            // through the activity's factory.
            ViewModel viewModel = ViewModelKt.viewModel(LedgerViewModel.class, viewModelStoreOwner, key, defaultViewModelProviderFactory, mutableCreationExtras, composer, 36936, 0);
            composer.endReplaceableGroup();
            // Closes the group opened before the owner lookup.
            composer.endReplaceableGroup();
            // The ledger screen's back action pops the controller's back stack through
            // LedgerOnBack.
            HerLedgerScreenKt.HerLedgerScreen((LedgerViewModel) viewModel, new LedgerOnBack(this.$navController), null, composer, 8, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Reached when no ViewModelStoreOwner is present in the composition.
        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
    }
}
