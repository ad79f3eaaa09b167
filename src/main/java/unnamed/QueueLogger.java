/*
 * Only info, warn and trace are overridden here. Each builds a QueuedLogEvent with the current
 * time, the calling thread's name and the stored logger name, with no marker, arguments or
 * throwable, and appends it to the queue passed in. The delegate is never asked to log; it is only
 * attached to each event.
 */
package unnamed;

import java.util.Queue;

// Records every log call as an event in the given queue.
public class QueueLogger implements NamedLogger {
   public DeferredLogger delegate;
   public String name;
   public Queue eventQueue;

   public QueueLogger(DeferredLogger delegate, Queue eventQueue) {
      this.delegate = delegate;
      // The name is read once here, and every event uses this stored value.
      this.name = delegate.getName();
      this.eventQueue = eventQueue;
   }

   @Override
   public void info(String s) {
      logEvent(LogLevel.INFO, (StateMarker)null, s, (Throwable)null);
   }

   @Override
   public void warn(String s) {
      logEvent(LogLevel.WARN, (StateMarker)null, s, (Throwable)null);
   }

   @Override
   public void trace(String s) {
      logEvent(LogLevel.TRACE, (StateMarker)null, s, (Throwable)null);
   }

   public final void enqueueEvent(LogLevel level, StateMarker marker, String s, Object[] arguments, Throwable tr) {
      QueuedLogEvent event = new QueuedLogEvent();
      event.setTimestamp(System.currentTimeMillis());
      event.setLevel(level);
      event.setLogger(this.delegate);
      event.setLoggerName(this.name);
      event.setMarker(marker);
      event.setMessage(s);
      event.setThreadName(Thread.currentThread().getName());
      event.setArguments(arguments);
      event.setThrowable(tr);
      // The event is handed to the queue's own add, so capacity limits and concurrent access
      // follow whatever queue was passed in.
      this.eventQueue.add(event);
   }

   public final void logEvent(LogLevel level, StateMarker marker, String message, Throwable tr) {
      this.enqueueEvent(level, marker, message, (Object[])null, tr);
   }

   @Override
   public String getName() {
      return this.name;
   }
}
