/*
 * Wraps one TaskScheduler, built from the constructor's pool sizes, keep-alive time and name, and
 * sends every Runnable from M, N and enqueue to it; S exposes that scheduler as an Executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class SchedulerDispatcher extends HJ {

    public final int corePoolSize;

    public final int maxPoolSize;

    public final long keepAliveTime;

    public final String schedulerName;

    public TaskScheduler scheduler;

    public SchedulerDispatcher(int corePoolSize, int maxPoolSize, long keepAliveTime, String schedulerName) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.keepAliveTime = keepAliveTime;
        this.schedulerName = schedulerName;
        // createScheduler reads the four fields, so it must run after they are assigned.
        this.scheduler = createScheduler();
    }

    @Override
    public void M(Wx wx, Runnable runnable) {
        TaskScheduler.submit$default(this.scheduler, runnable, null, false, 6, null);
    }

    /**
     * Same as M except it passes true as the third argument.
     */
    @Override
    public void N(Wx wx, Runnable runnable) {
        TaskScheduler.submit$default(this.scheduler, runnable, null, true, 2, null);
    }

    @Override
    public Executor S() {
        return this.scheduler;
    }

    public final TaskScheduler createScheduler() {
        return new TaskScheduler(this.corePoolSize, this.maxPoolSize, this.keepAliveTime, this.schedulerName);
    }

    /**
     * Forwards the context and tail flag unchanged to the scheduler.
     */
    public final void enqueue(Runnable runnable, kR0 context, boolean tail) {
        this.scheduler.enqueue(runnable, context, tail);
    }
}
