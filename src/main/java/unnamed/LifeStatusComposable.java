/*
 * Renders the life status destination. It takes personaId from the back stack entry, fetches a
 * PersonaViewModel2 kept under a persona-specific key in the current ViewModelStoreOwner, and
 * shows it in LifeStatusScreen. That screen receives two callbacks: LifeStatusOnBack pops the back
 * stack, and LifeStatusNavigate opens a given route with single-top options. The model is built by
 * the activity's default factory, with extras that carry the persona id as default arguments. A
 * missing owner or a Context that is not a ComponentActivity ends composition with
 * IllegalStateException.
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

public final class LifeStatusComposable extends Lambda implements Function4 {
    public final NavHostController $navController;

    public LifeStatusComposable(NavHostController $navController) {
        super(4);
        this.$navController = $navController;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Unpacks the untyped call into the typed invoke: the arguments are cast, the Number
        // becomes an int, and Unit is returned. Mismatched types throw ClassCastException.
        invoke((AnimatedContentScope) p1, (NavBackStackEntry) p2, (Composer) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AnimatedContentScope composable, NavBackStackEntry backStack, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(backStack, "backStack");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1635562947, i, -1, "chat.anai.app.ui.MainNavHost.<anonymous>.<anonymous> (MainNavHost.kt:301)");
        }
        BaseBundle arguments = backStack.getArguments();
        String valueOfStatus = arguments != null ? arguments.getString("personaId") : null;
        // With no arguments or no personaId the id is "", giving the key "life_status_".
        String personaId = valueOfStatus == null ? "" : valueOfStatus;
        // Persona "p1" yields "life_status_p1", one model per persona per store, distinct from the
        // day, goals and ledger keys.
        String key = "life_status_" + personaId;
        // A new bundle containing only personaId becomes the default arguments for the model's
        // saved state.
        Bundle bundleOf = BundleKt.bundleOf(TuplesKt.to("personaId", personaId));
        // This group is left open through the extras setup and closed by the second
        // endReplaceableGroup after the fetch.
        composer.startReplaceableGroup(-1458600795);
        ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
        if (viewModelStoreOwner != null) {
            Object consume = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            ComponentActivity componentActivity = consume instanceof ComponentActivity ? (ComponentActivity) consume : null;
            // The activity is required for the factory and the registry, so a non-activity Context
            // throws here.
            if (componentActivity == null) {
                throw new IllegalStateException("hiltViewModelWithArgs must be used within a ComponentActivity".toString());
            }
            androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner = viewModelStoreOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory ? (androidx.lifecycle.HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
            // Starts from the owner's default extras if it has any, otherwise from an empty set.
            // The saved-state keys below take precedence.
            CreationExtras defaultViewModelCreationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
            if (defaultViewModelCreationExtras == null) {
                defaultViewModelCreationExtras = CreationExtras.Empty.INSTANCE;
            }
            MutableCreationExtras mutableCreationExtras = new MutableCreationExtras(defaultViewModelCreationExtras);
            // Saved state goes to the activity's registry, while the model is held in the owner's
            // store.
            mutableCreationExtras.set(androidx.lifecycle.SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, componentActivity);
            mutableCreationExtras.set(androidx.lifecycle.SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, viewModelStoreOwner);
            mutableCreationExtras.set(androidx.lifecycle.SavedStateHandleSupport.DEFAULT_ARGS_KEY, bundleOf);
            CreationExtras.Key keyExtra = androidx.lifecycle.ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY;
            if (key == null) {
                key = PersonaViewModel2.class.getName();
            }
            Intrinsics.checkNotNull(key);
            mutableCreationExtras.set(keyExtra, key);
            androidx.lifecycle.ViewModelProvider.Factory defaultViewModelProviderFactory = componentActivity.getDefaultViewModelProviderFactory();
            composer.startReplaceableGroup(1729797275);
            // Returns the PersonaViewModel2 stored under the key, or creates and stores one with
            // the activity's factory.
            ViewModel viewModel = ViewModelKt.viewModel(PersonaViewModel2.class, viewModelStoreOwner, key, defaultViewModelProviderFactory, mutableCreationExtras, composer, 36936, 0);
            composer.endReplaceableGroup();
            // Ends the group opened before the owner lookup.
            composer.endReplaceableGroup();
            // Both callbacks capture the same controller. The back action pops the back stack, and
            // the route callback navigates with single-top launching.
            LifeStatusScreenKt.LifeStatusScreen((PersonaViewModel2) viewModel, new LifeStatusOnBack(this.$navController), null, new LifeStatusNavigate(this.$navController), composer, 8, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        // Thrown when no ViewModelStoreOwner is provided.
        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
    }
}
