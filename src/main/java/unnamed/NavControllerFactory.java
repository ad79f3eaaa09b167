package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.Arrays;

public abstract class NavControllerFactory {

    /**
     * collectAsState over navHostController.C(), wrapped in group -120375203. The e and M calls
     * must stay paired.
     */
    public static final DL0 currentBackStackEntryAsState(Ki0 navHostController, pv composer, int i) {
        composer.e(-120375203);
        if (wv.G()) {
            wv.S(-120375203, i, -1, "androidx.navigation.compose.currentBackStackEntryAsState (NavHostController.kt:41)");
        }
        DL0 state = RJ0.collectAsState(navHostController.C(), null, null, composer, 56, 2);
        if (wv.G()) {
            wv.R();
        }
        composer.M();
        return state;
    }

    /**
     * Pairs BackStackSaver with a restorer. The restorer builds a fresh controller with the
     * default navigators and only then loads the bundle through g0.
     */
    public static final zD0 navControllerSaver(Context context) {
        final class BundleRestorer extends V30 implements fP {
            final Context capturedContext;

            public BundleRestorer() {
                super(1);
                this.capturedContext = context;
            }

            public final Ui0 restore(Bundle bundle) {
                Ui0 navController = NavControllerFactory.getNavController(this.capturedContext);
                navController.g0(bundle);
                return navController;
            }

            @Override
            public Object invoke(Object obj) {
                return restore((Bundle) obj);
            }
        }
        return AD0.a(BackStackSaver.INSTANCE, new BundleRestorer());
    }

    public static final Ui0 rememberNavController(final kj0[] navigators, pv composer, int i) {
        composer.e(-312215566);
        if (wv.G()) {
            wv.S(-312215566, i, -1, "androidx.navigation.compose.rememberNavController (NavHostController.kt:57)");
        }
        Context context = (Context) composer.z(e6.f());
        final class ControllerFactory extends V30 implements dP {
            final Context capturedContext;

            public ControllerFactory() {
                super(0);
                this.capturedContext = context;
            }

            @Override
            public final Ui0 invoke() {
                return NavControllerFactory.getNavController(this.capturedContext);
            }
        }
        // The navigators' contents are the remember keys, so a different set creates a new
        // controller. The copy keeps later changes to the array out of the keys.
        Ui0 navController = (Ui0) My0.rememberSaveable(Arrays.copyOf(navigators, navigators.length), navControllerSaver(context), null, new ControllerFactory(), composer, 72, 4);
        // Runs on every composition, not only when the controller is created.
        for (kj0 navigator : navigators) {
            navController.H().b(navigator);
        }
        if (wv.G()) {
            wv.R();
        }
        composer.M();
        return navController;
    }

    public static final Ui0 getNavController(Context context) {
        return createNavController(context);
    }

    /**
     * Registers jv, built from the controller's own H(), then kv and OD before returning.
     */
    public static final Ui0 createNavController(Context context) {
        Ui0 navController = new Ui0(context);
        navController.H().b(new jv(navController.H()));
        navController.H().b(new kv());
        navController.H().b(new OD());
        return navController;
    }
}
