package unnamed;

import android.view.Choreographer;

public final class FrameCallbackRemover extends Lambda implements Function1 {

    public final UiDispatcher $dispatcher;
    public final Choreographer.FrameCallback frameCallbackResumer;

    public FrameCallbackRemover(UiDispatcher dispatcher, Choreographer.FrameCallback frameCallback) {
        super(1);
        this.$dispatcher = dispatcher;
        this.frameCallbackResumer = frameCallback;
    }

    @Override
    public Object invoke(Object th) {
        invoke((Throwable) th);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable th) {
        this.$dispatcher.removeFrameCallback(this.frameCallbackResumer);
    }
}
