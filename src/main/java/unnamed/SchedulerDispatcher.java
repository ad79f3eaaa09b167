package unnamed;

import kotlinx.coroutines.scheduling.CoroutineScheduler;
import kotlinx.coroutines.scheduling.TaskContext;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import java.util.concurrent.Executor;

public abstract class SchedulerDispatcher extends ExecutorCoroutineDispatcher {

    public final int corePoolSize;

    public final int maxPoolSize;

    public final long keepAliveTime;

    public final String schedulerName;

    public CoroutineScheduler scheduler;

    public SchedulerDispatcher(int corePoolSize, int maxPoolSize, long keepAliveTime, String schedulerName) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.keepAliveTime = keepAliveTime;
        this.schedulerName = schedulerName;
        this.scheduler = createScheduler();
    }

    @Override
    public void M(CoroutineContext wx, Runnable runnable) {
        CoroutineScheduler.submit$default(this.scheduler, runnable, null, false, 6, null);
    }

    @Override
    public void N(CoroutineContext wx, Runnable runnable) {
        CoroutineScheduler.submit$default(this.scheduler, runnable, null, true, 2, null);
    }

    @Override
    public Executor S() {
        return this.scheduler;
    }

    public final CoroutineScheduler createScheduler() {
        return new CoroutineScheduler(this.corePoolSize, this.maxPoolSize, this.keepAliveTime, this.schedulerName);
    }

    public final void enqueue(Runnable runnable, TaskContext context, boolean tail) {
        this.scheduler.enqueue(runnable, context, tail);
    }
}
