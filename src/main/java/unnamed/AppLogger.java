/*
 * Routes tagged log calls at the debug, info, warn and error levels to the Kermit logging library,
 * with an optional throwable attached. Each three-argument method builds a tagged Kermit Logger
 * and reads back its tag. It logs only when the logger's configured minimum severity lets that
 * level through. The two-argument forms pass a null throwable. The *Default helpers use a bitmask
 * to decide whether the throwable argument is kept, then call the matching three-argument method,
 * so every path ends in the same check-then-log step.
 */
package unnamed;

import co.touchlab.kermit.Logger;
import co.touchlab.kermit.Severity;
import kotlin.jvm.internal.Intrinsics;

public final class AppLogger {
   public static final AppLogger INSTANCE = new AppLogger();

   /**
    * Bit value 4 of mask marks the throwable as omitted, and e is then forced to null even if one
    * was passed. For example, mask 4 with e set still logs without a stack trace, while mask 0
    * keeps e. No other bit is tested here.
    */
   public static void debugDefault(final AppLogger logger, String tag, String message, Throwable e, int mask, Object marker) {
      if ((mask & 4) != 0) {
         e = null;
      }

      logger.debug(tag, message, e);
   }

   public static void errorDefault(final AppLogger logger, String tag, String message, Throwable e, int mask, Object marker) {
      if ((mask & 4) != 0) {
         e = null;
      }

      logger.error(tag, message, e);
   }

   public static void infoDefault(final AppLogger logger, String tag, String message, Throwable e, int mask, Object marker) {
      if ((mask & 4) != 0) {
         e = null;
      }

      logger.info(tag, message, e);
   }

   public static void warnDefault(final AppLogger logger, String tag, String message, Throwable e, int mask, Object marker) {
      if ((mask & 4) != 0) {
         e = null;
      }

      logger.warn(tag, message, e);
   }

   /**
    * The null throwable sends the call into the else branch of the three-argument method.
    */
   public static void debug(String tag, String message) {
      debug(tag, message, null);
   }

   public static void debug(String tag, String message, Throwable e) {
      // A null tag or message is rejected with an exception from the Kotlin runtime check before
      // any logger is created.
      Intrinsics.checkNotNullParameter(tag, "tag");
      Intrinsics.checkNotNullParameter(message, "message");
      if (e != null) {
         Logger logger = Logger.Companion.withTag(tag);
         String tagName = logger.getTag();
         // Kermit's Severity enum runs from least to most severe, so compareTo <= 0 means the
         // configured minimum is Debug or lower. With a minimum of Info this call is dropped and
         // the message never reaches log.
         if (logger.getConfig().getMinSeverity().compareTo(Severity.Debug) <= 0) {
            logger.log(Severity.Debug, tagName, e, message);
         }
      } else {
         Logger logger = Logger.Companion.withTag(tag);
         String tagName = logger.getTag();
         if (logger.getConfig().getMinSeverity().compareTo(Severity.Debug) <= 0) {
            logger.log(Severity.Debug, tagName, null, message);
         }
      }
   }

   public static void error(String tag, String message) {
      error(tag, message, null);
   }

   public static void error(String tag, String message, Throwable e) {
      Intrinsics.checkNotNullParameter(tag, "tag");
      Intrinsics.checkNotNullParameter(message, "message");
      if (e != null) {
         Logger logger = Logger.Companion.withTag(tag);
         String tagName = logger.getTag();
         // Error ranks above Verbose, Debug, Info and Warn, so this passes under every minimum
         // except Assert.
         if (logger.getConfig().getMinSeverity().compareTo(Severity.Error) <= 0) {
            logger.log(Severity.Error, tagName, e, message);
         }
      } else {
         Logger logger = Logger.Companion.withTag(tag);
         String tagName = logger.getTag();
         if (logger.getConfig().getMinSeverity().compareTo(Severity.Error) <= 0) {
            logger.log(Severity.Error, tagName, null, message);
         }
      }
   }

   public static void info(String tag, String message) {
      info(tag, message, null);
   }

   public static void info(String tag, String message, Throwable e) {
      Intrinsics.checkNotNullParameter(tag, "tag");
      Intrinsics.checkNotNullParameter(message, "message");
      if (e != null) {
         Logger logger = Logger.Companion.withTag(tag);
         String tagName = logger.getTag();
         // Info passes when the minimum is Verbose, Debug or Info, and is dropped under Warn or
         // higher.
         if (logger.getConfig().getMinSeverity().compareTo(Severity.Info) <= 0) {
            logger.log(Severity.Info, tagName, e, message);
         }
      } else {
         Logger logger = Logger.Companion.withTag(tag);
         String tagName = logger.getTag();
         if (logger.getConfig().getMinSeverity().compareTo(Severity.Info) <= 0) {
            logger.log(Severity.Info, tagName, null, message);
         }
      }
   }

   public static void warn(String tag, String message) {
      warn(tag, message, null);
   }

   public static void warn(String tag, String message, Throwable e) {
      Intrinsics.checkNotNullParameter(tag, "tag");
      Intrinsics.checkNotNullParameter(message, "message");
      if (e != null) {
         Logger logger = Logger.Companion.withTag(tag);
         String tagName = logger.getTag();
         // This logs under a minimum of Warn or lower; a minimum of Error or Assert drops it.
         if (logger.getConfig().getMinSeverity().compareTo(Severity.Warn) <= 0) {
            logger.log(Severity.Warn, tagName, e, message);
         }
      } else {
         Logger logger = Logger.Companion.withTag(tag);
         String tagName = logger.getTag();
         if (logger.getConfig().getMinSeverity().compareTo(Severity.Warn) <= 0) {
            logger.log(Severity.Warn, tagName, null, message);
         }
      }
   }
}
