package unnamed;

import kotlin.ResultKt;

import kotlin.Result;
import kotlin.Unit;
import kotlinx.coroutines.JobNode;
import kotlinx.coroutines.JobSupportKt;

public final class CoroutineResumer extends JobNode {
    public final yn continuation;

    public CoroutineResumer(yn continuation) {
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object obj) {
        // Runs as a completion handler, and the continuation receives the job's result.
        z((Throwable) obj);
        return Unit.INSTANCE;
    }

    // Resumes the waiting continuation with the job's final state
    @Override
    public void z(Throwable cause) {
        Object completedContinuation = A().w0();
        // A jt final state resumes the continuation with its exception; any other state resumes
        // with the value JobSupportKt.unboxState returns for it.
        if (completedContinuation instanceof jt) {
            Ex cancellableContinuation = this.continuation;
            Result.Companion companion = Result.Companion;
            cancellableContinuation.resumeWith(ResultKt.createFailure(((jt) completedContinuation).a));
        } else {
            Ex cancellableContinuation2 = this.continuation;
            Result.Companion companion2 = Result.Companion;
            cancellableContinuation2.resumeWith(JobSupportKt.unboxState(completedContinuation));
        }
    }
}
