/*
 * Zero-argument callback that writes false under the "auto_open_call" key of the captured back
 * stack entry's saved state handle. Any flow collecting that key then sees false.
 */
package unnamed;

import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChatClearAutoOpenAction extends Lambda implements Function0 {
    public final NavBackStackEntry $backStackEntry;

    public ChatClearAutoOpenAction(NavBackStackEntry navBackStackEntry) {
        super(0);
        this.$backStackEntry = navBackStackEntry;
    }

    @Override
    public Object invoke() {
        invoke2();
        return Unit.INSTANCE;
    }

    public final void invoke2() {
        // This is the same key that ChatDestination collects. Clearing it stops the chat screen
        // from receiving true again on later compositions.
        this.$backStackEntry.getSavedStateHandle().set("auto_open_call", Boolean.FALSE);
    }
}
