package unnamed;

import android.os.Bundle;

/**
 * Save half of navControllerSaver: stores the controller's i0() bundle. scope is unused.
 */
public final class BackStackSaver extends V30 implements tP {
    public static final BackStackSaver INSTANCE = new BackStackSaver();

    public BackStackSaver() {
        super(2);
    }

    public final Bundle save(BD0 scope, Ui0 navController) {
        return navController.i0();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return save((BD0) obj, (Ui0) obj2);
    }
}
