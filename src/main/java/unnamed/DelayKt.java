package unnamed;

public abstract class DelayKt {

    // Falls back to the default delay when the context carries no delay-capable interceptor.
    public static final EC b(Wx wx) {
        Wx.b it = wx.get(Gx.d0);
        EC dispatcher = it instanceof EC ? (EC) it : null;
        return dispatcher == null ? qB.a() : dispatcher;
    }

    public static final Object delay(long j, Ex continuation) {
        // A delay of zero or less returns at once, without creating a continuation.
        if (j <= 0) {
            return YY0.a;
        }
        yn cancellableContinuation = new yn(yZ.c(continuation), 1);
        yn cont = cancellableContinuation;
        cont.D();
        // Long.MAX_VALUE is never scheduled, so the wait ends only when the continuation is
        // resumed or cancelled by other means.
        if (j < Long.MAX_VALUE) {
            DelayKt.b(cont.getContext()).v(j, cont);
        }
        Object result = cont.v();
        if (result == zZ.f()) {
            PA.c(continuation);
        }
        Object obj = result;
        return obj == zZ.f() ? obj : YY0.a;
    }
}
