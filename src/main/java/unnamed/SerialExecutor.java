/*
 * Runs submitted commands one at a time, in submission order, on a wrapped Executor. execute
 * queues a wrapper around each command and starts the chain only when nothing is active. Each
 * wrapper calls scheduleNext after its command ends; that call hands the next queued wrapper to
 * the executor, or clears active when the queue is empty. lock guards both tasks and active.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
    public Runnable active;
    public final Executor executor;
    public final Object lock;
    public final ArrayDeque<Runnable> tasks;

    public SerialExecutor(Executor executor) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.executor = executor;
        this.tasks = new ArrayDeque<>();
        this.lock = new Object();
    }

    public final void scheduleNext() {
        synchronized (this.lock) {
            Runnable poll = this.tasks.poll();
            Runnable runnable = poll;
            // Setting active to null on an empty queue is what lets the next execute call restart
            // the chain.
            this.active = poll;
            if (runnable != null) {
                this.executor.execute(this.active);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override // java.util.concurrent.Executor
    public void execute(final Runnable command) {
        Intrinsics.checkNotNullParameter(command, "command");
        synchronized (this.lock) {
            this.tasks.offer(new Runnable() {
                @Override // java.lang.Runnable
                public final void run() {
                    SerialExecutor.runAndScheduleNext(command, SerialExecutor.this);
                }
            });
            if (this.active == null) {
                scheduleNext();
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    public static final void runAndScheduleNext(Runnable runnable, SerialExecutor serialExecutor) {
        Intrinsics.checkNotNullParameter(runnable, "$command");
        Intrinsics.checkNotNullParameter(serialExecutor, "this$0");
        try {
            runnable.run();
        } finally {
            serialExecutor.scheduleNext();
        }
    }
}
