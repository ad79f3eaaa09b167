/*
 * Forwards every java.util.logging record to LogSink with its logger name, a level mapped by
 * LevelMapper, its unformatted message and any throwable; nothing is buffered, so flush and close
 * do nothing.
 */
package unnamed;

import java.util.logging.Handler;
import java.util.logging.LogRecord;

public final class LogHandler extends Handler {
   public static final LogHandler INSTANCE = new LogHandler();

   @Override
   public void publish(LogRecord record) {
      LogSink sink = LogSink.INSTANCE;
      String loggerName = record.getLoggerName();
      int level = LevelMapper.levelOf(record);
      String message = record.getMessage();
      sink.log(loggerName, level, message, record.getThrown());
   }

   @Override
   public void flush() {
   }

   @Override
   public void close() {
   }
}
