/*
 * Base for continuations used under restricted suspension: construction rejects any completion
 * carrying a non-empty context, and getContext reports the empty context regardless.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class EA0 extends BaseContinuationImpl {
    public EA0(Continuation completion) {
        super(completion);
        // A null completion skips the check and is accepted.
        if (completion != null && completion.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
