package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class EmptyContinuation implements ky, Ex {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override
    public ky getCallerFrame() {
        return null;
    }

    @Override
    public CoroutineContext getContext() {
        return tH.a;
    }

    /**
     * The result is never examined. Every resumption only calls discard.
     */
    @Override
    public void resumeWith(Object result) {
        ResultSink.INSTANCE.discard();
    }
}
