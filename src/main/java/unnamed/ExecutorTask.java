/*
 * Holds an executor together with the runnable meant for it, both fixed at construction.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorTask {
    public final Executor executor;
    public final Runnable runnable;

    public ExecutorTask(final Executor executor, final Runnable runnable, final gc1 origin) {
        this.executor = executor;
        this.runnable = runnable;
    }
}
