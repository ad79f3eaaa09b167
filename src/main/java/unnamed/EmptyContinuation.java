/*
 * A shared continuation with no caller frame and an empty coroutine context. Whatever result it is
 * resumed with is ignored, and ResultSink.INSTANCE.discard() is called instead.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class EmptyContinuation implements CoroutineStackFrame, Continuation {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();

    @Override
    public CoroutineStackFrame getCallerFrame() {
        return null;
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        ResultSink.INSTANCE.discard();
    }
}
