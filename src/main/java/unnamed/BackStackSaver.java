/*
 * Singleton two-argument function whose untyped invoke casts its arguments to SaverScope and
 * NavHostController and delegates to save, so an argument of the wrong type fails with
 * ClassCastException; NavControllerFactory.navControllerSaver pairs INSTANCE with the restoring
 * half.
 */
package unnamed;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import android.os.Bundle;

/**
 * Save half of navControllerSaver: stores the controller's saveState() bundle. scope is unused.
 */
public final class BackStackSaver extends Lambda implements Function2 {
    public static final BackStackSaver INSTANCE = new BackStackSaver();

    public BackStackSaver() {
        super(2);
    }

    public final Bundle save(SaverScope scope, NavHostController navController) {
        return navController.saveState();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return save((SaverScope) obj, (NavHostController) obj2);
    }
}
