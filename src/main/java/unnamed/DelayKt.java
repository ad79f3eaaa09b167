package unnamed;

import kotlin.Unit;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;

public abstract class DelayKt {

    // Falls back to the default delay when the context carries no delay-capable interceptor.
    public static final Delay b(CoroutineContext wx) {
        CoroutineContext.b it = wx.get(ContinuationInterceptor.Key);
        Delay dispatcher = it instanceof Delay ? (Delay) it : null;
        return dispatcher == null ? DefaultExecutorKt.getDefaultDelay() : dispatcher;
    }

    public static final Object delay(long j, Ex continuation) {
        // A delay of zero or less returns at once, without creating a continuation.
        if (j <= 0) {
            return Unit.INSTANCE;
        }
        yn cancellableContinuation = new yn(IntrinsicsKt.c(continuation), 1);
        yn cont = cancellableContinuation;
        cont.D();
        // Long.MAX_VALUE is never scheduled, so the wait ends only when the continuation is
        // resumed or cancelled by other means.
        if (j < Long.MAX_VALUE) {
            DelayKt.b(cont.getContext()).v(j, cont);
        }
        Object result = cont.v();
        if (result == IntrinsicsKt.f()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        Object obj = result;
        return obj == IntrinsicsKt.f() ? obj : Unit.INSTANCE;
    }
}
