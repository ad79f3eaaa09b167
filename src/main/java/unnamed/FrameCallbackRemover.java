/*
 * Cancellation handler that unregisters a frame callback from the AndroidUiDispatcher it was
 * posted to. ChoreographerFrameClock installs it so that a cancelled frame wait never runs its
 * block.
 */
package unnamed;

import android.view.Choreographer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.platform.AndroidUiDispatcher;

public final class FrameCallbackRemover extends Lambda implements Function1 {

    public final AndroidUiDispatcher $dispatcher;
    public final Choreographer.FrameCallback frameCallbackResumer;

    public FrameCallbackRemover(AndroidUiDispatcher dispatcher, Choreographer.FrameCallback frameCallback) {
        super(1);
        this.$dispatcher = dispatcher;
        this.frameCallbackResumer = frameCallback;
    }

    @Override
    public Object invoke(Object th) {
        // Generic Function1 entry point: it casts the argument and forwards it, and the
        // cancellation cause itself is not used.
        invoke((Throwable) th);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        this.$dispatcher.removeFrameCallback$ui_release(this.frameCallbackResumer);
    }
}
