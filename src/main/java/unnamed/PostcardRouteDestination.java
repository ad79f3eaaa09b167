/*
 * Composes the postcard route screen for a persona. It reads the persona id from the back stack
 * entry's arguments and gets a map view model keyed per persona, with that id as default
 * arguments. It hands the view model to the screen along with a navigation action built from the
 * captured controller. The four-argument invoke only casts its arguments and delegates.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.MutableCreationExtras;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;
import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.os.BaseBundle;
import android.os.Bundle;

public final class PostcardRouteDestination extends Lambda implements Function4 {
    /**
     * Controller captured at construction and wrapped into the action given to the screen.
     */
    public final NavHostController navController;

    public PostcardRouteDestination(NavHostController navController) {
        super(4);
        this.navController = navController;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((AnimatedContentScope) obj, (NavBackStackEntry) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AnimatedContentScope composable, NavBackStackEntry backStack, Composer composer, int i) {
        String str;
        Intrinsics.checkNotNullParameter(composable, "$this$composable");
        Intrinsics.checkNotNullParameter(backStack, "backStack");
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2042855183, i, -1, "chat.anai.app.ui.MainNavHost.<anonymous>.<anonymous> (MainNavHost.kt:374)");
        }
        BaseBundle arguments = backStack.getArguments();
        // Null arguments or a missing personaId both give an empty id, so the key becomes
        // "postcard_" and the arguments carry "".
        if (arguments == null || (str = arguments.getString("personaId")) == null) {
            str = "";
        }
        // One view model per persona: id "p1" gives key "postcard_p1", which is distinct from
        // "postcard_p2" in the same store.
        final String cacheKey = "postcard_" + str;
        final Bundle args = BundleKt.bundleOf(TuplesKt.to("personaId", str));

        composer.startReplaceableGroup(-1458600795);
        // Fails with IllegalStateException when no store owner is in the composition or when the
        // context is not a ComponentActivity, since both are needed below.
        ViewModelStoreOwner current = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, LocalViewModelStoreOwner.$stable);
        if (current == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
        }
        Object consume = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        ComponentActivity componentActivity = null;
        if (consume instanceof ComponentActivity) {
            componentActivity = (ComponentActivity) consume;
        }
        if (componentActivity == null) {
            throw new IllegalStateException("hiltViewModelWithArgs must be used within a ComponentActivity");
        }
        CreationExtras defaultViewModelCreationExtras = current instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) current).getDefaultViewModelCreationExtras() : null;
        if (defaultViewModelCreationExtras == null) {
            defaultViewModelCreationExtras = CreationExtras.Empty.INSTANCE;
        }
        // Copies the owner's default extras, or empty ones, and adds the activity as saved state
        // owner, the store owner and the persona arguments. This lets the view model get a
        // SavedStateHandle seeded with the id.
        MutableCreationExtras mutableCreationExtras = new MutableCreationExtras(defaultViewModelCreationExtras);
        mutableCreationExtras.set(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, componentActivity);
        mutableCreationExtras.set(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, current);
        mutableCreationExtras.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, args);
        CreationExtras.Key key = ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY;
        String str3 = cacheKey;
        String canonicalName = cacheKey;
        if (canonicalName == null) {
            canonicalName = MapViewModel.class.getName();
        }
        Intrinsics.checkNotNull(canonicalName);
        // The view model key extra matches the key used for the store lookup.
        mutableCreationExtras.set(key, canonicalName);
        ViewModelProvider.Factory defaultViewModelProviderFactory = componentActivity.getDefaultViewModelProviderFactory();
        composer.startReplaceableGroup(1729797275);
        // Reuses the instance stored under the key in the owner's store, or creates it with the
        // activity's default factory.
        MapViewModel mapViewModel = ViewModelKt.viewModel(MapViewModel.class, current, str3, defaultViewModelProviderFactory, mutableCreationExtras, composer, 36936, 0);
        composer.endReplaceableGroup();
        // Both lookup groups close here, innermost first, keeping the composer's groups balanced.
        composer.endReplaceableGroup();
        // A new action object wrapping the controller is created on each composition.
        PostcardScreenKt.PostcardRouteScreen(mapViewModel, new HomeNavigateAction(this.navController), null, composer, 8, 4);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
