/*
 * Two static helpers: one builds a SubscriptionState, and one converts a timestamp to
 * milliseconds.
 */
package unnamed;

/**
 * 状态对象创建与时间单位转换的工具函数。
 */
public abstract class TaskUtils {
   public static final SubscriptionState createSubscriber(FlowScope $this$createSubscriberTask, StateProvider2 connectionProvider, Object transactionManager, Object executionDispatcher, Object observerProvider) {
      // The last argument is observerProvider passed through connectionProvider's transform
      // function and cast to E8; the other arguments are passed on unchanged.
      return new SubscriptionState($this$createSubscriberTask, connectionProvider, transactionManager, executionDispatcher, (E8) connectionProvider.getTransform().invoke(observerProvider));
   }

   public static final long toMillis(Timestamp timestamp) {
      // Integer division truncates, so 1,999,999 nanoseconds gives 1 millisecond.
      return timestamp.getNanos() / 1000000L;
   }
}
