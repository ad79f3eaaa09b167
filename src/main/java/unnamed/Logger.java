/*
 * Sink for tagged messages and for errors with a throwable and an extras map.
 */
package unnamed;

import java.util.Map;

public interface Logger {
   void logMessage(String tag, String message);

   void logError(String message, Throwable error, Map extras);
}
