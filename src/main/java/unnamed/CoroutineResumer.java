/*
 * Callback holding a continuation; when invoked, it reads the state from A().w0() and resumes that
 * continuation with a result built from that state.
 */
package unnamed;

public final class CoroutineResumer extends y00 {
    public final yn continuation;

    public CoroutineResumer(yn continuation) {
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to Throwable, so null passes but any other non-Throwable type fails
        // the cast.
        z((Throwable) obj);
        return YY0.a;
    }

    // Resumes the waiting continuation with the job's final state
    @Override
    public void z(Throwable cause) {
        Object completedContinuation = A().w0();
        // A jt state resumes through HA0.a applied to its a field; any other state goes through
        // A00.h instead.
        if (completedContinuation instanceof jt) {
            Ex cancellableContinuation = this.continuation;
            GA0.a companion = GA0.b;
            cancellableContinuation.resumeWith(GA0.b(HA0.a(((jt) completedContinuation).a)));
        } else {
            Ex cancellableContinuation2 = this.continuation;
            GA0.a companion2 = GA0.b;
            cancellableContinuation2.resumeWith(GA0.b(A00.h(completedContinuation)));
        }
    }
}
