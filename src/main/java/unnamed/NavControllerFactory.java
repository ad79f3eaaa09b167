/*
 * Creates, remembers and saves NavHostController instances for Compose. createNavController builds
 * a controller with the graph, composable and dialog navigators. rememberNavController keeps one
 * controller across recomposition and saved-state restore through rememberSaveable, using
 * navControllerSaver to turn it into its saveState bundle and back, and then adds the caller's
 * navigators. currentBackStackEntryAsState exposes the controller's back-stack entry flow as
 * Compose State.
 */
package unnamed;

import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.navigation.NavController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.ComposeNavGraphNavigator;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.DialogNavigator;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.os.Bundle;

import java.util.Arrays;

public abstract class NavControllerFactory {

    /**
     * collectAsState over navHostController.getCurrentBackStackEntryFlow(), wrapped in group -120375203. The startReplaceableGroup and endReplaceableGroup calls
     * must stay paired.
     */
    public static final State currentBackStackEntryAsState(NavController navHostController, Composer composer, int i) {
        // The trace calls run only while ComposerKt.isTraceInProgress() is true, and they bracket
        // just the collectAsState call.
        composer.startReplaceableGroup(-120375203);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-120375203, i, -1, "androidx.navigation.compose.currentBackStackEntryAsState (NavHostController.kt:41)");
        }
        // The explicit null initial value means the returned State reads null until the flow
        // delivers its first entry.
        State state = SnapshotStateKt.collectAsState(navHostController.getCurrentBackStackEntryFlow(), null, null, composer, 56, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return state;
    }

    /**
     * Pairs BackStackSaver with a restorer. The restorer builds a fresh controller with the
     * default navigators and only then loads the bundle through restoreState.
     */
    public static final Saver navControllerSaver(Context context) {
        // BundleRestorer captures context at construction, so a restored controller uses the
        // context passed to navControllerSaver, not one read at restore time.
        final class BundleRestorer extends Lambda implements Function1 {
            final Context capturedContext;

            public BundleRestorer() {
                super(1);
                this.capturedContext = context;
            }

            public final NavHostController restore(Bundle bundle) {
                NavHostController navController = NavControllerFactory.getNavController(this.capturedContext);
                navController.restoreState(bundle);
                return navController;
            }

            @Override
            public Object invoke(Object obj) {
                return restore((Bundle) obj);
            }
        }
        // BackStackSaver produces the bundle and BundleRestorer turns it back into a controller.
        return SaverKt.Saver(BackStackSaver.INSTANCE, new BundleRestorer());
    }

    /**
     * Must be called from composition; the navigators array both keys the remembered controller
     * and is registered again on every call.
     */
    public static final NavHostController rememberNavController(final Navigator[] navigators, Composer composer, int i) {
        composer.startReplaceableGroup(-312215566);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-312215566, i, -1, "androidx.navigation.compose.rememberNavController (NavHostController.kt:57)");
        }
        // The context comes from LocalContext at the call site, and the same context feeds both
        // the first-creation factory and the saver.
        Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        final class ControllerFactory extends Lambda implements Function0 {
            final Context capturedContext;

            public ControllerFactory() {
                super(0);
                this.capturedContext = context;
            }

            @Override
            public final NavHostController invoke() {
                return NavControllerFactory.getNavController(this.capturedContext);
            }
        }
        // With a copy of navigators as its inputs, rememberSaveable drops the stored controller
        // and calls ControllerFactory again when the array's contents change. On a saved-state
        // restore, the saver's restore path is used instead of the factory.
        NavHostController navController = RememberSaveableKt.<NavHostController>rememberSaveable(Arrays.copyOf(navigators, navigators.length), navControllerSaver(context), (String) null, (Function0<NavHostController>) (Function0) new ControllerFactory(), composer, 72, 4);
        // addNavigator runs on each call, so a controller restored from a bundle also gets the
        // caller's navigators, after its state has already been restored.
        for (Navigator navigator : navigators) {
            navController.getNavigatorProvider().addNavigator(navigator);
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return navController;
    }

    /**
     * Thin alias for createNavController, used by both the first-creation factory and the
     * restorer.
     */
    public static final NavHostController getNavController(Context context) {
        return createNavController(context);
    }

    /**
     * Registers ComposeNavGraphNavigator, built from the controller's own getNavigatorProvider(), then ComposeNavigator and DialogNavigator before returning.
     */
    public static final NavHostController createNavController(Context context) {
        NavHostController navController = new NavHostController(context);
        navController.getNavigatorProvider().addNavigator(new ComposeNavGraphNavigator(navController.getNavigatorProvider()));
        navController.getNavigatorProvider().addNavigator(new ComposeNavigator());
        navController.getNavigatorProvider().addNavigator(new DialogNavigator());
        return navController;
    }
}
