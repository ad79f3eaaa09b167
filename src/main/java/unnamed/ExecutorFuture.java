/*
 * Future that also lets callers register a completion listener to run on a chosen executor.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * 可在指定执行器上注册完成回调的 Future
 */
public interface ExecutorFuture extends Future {
   void addListener(Runnable listener, Executor executor);
}
