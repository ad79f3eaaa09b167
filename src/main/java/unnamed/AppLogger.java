package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AppLogger {
   public static final AppLogger INSTANCE = new AppLogger();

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

   public final void debug(String tag, String message, Throwable e) {
      Intrinsics.checkNotNullParameter(tag, "tag");
      Intrinsics.checkNotNullParameter(message, "message");
      if (e != null) {
         TaggedLogger logger = TaggedLogger.Companion.forTag(tag);
         String tagName = logger.getTagName();
         if (logger.getConfig().getLevel().compareTo(LogLevel.Debug) <= 0) {
            logger.log(LogLevel.Debug, tagName, e, message);
         }
      } else {
         TaggedLogger logger = TaggedLogger.Companion.forTag(tag);
         String tagName = logger.getTagName();
         if (logger.getConfig().getLevel().compareTo(LogLevel.Debug) <= 0) {
            logger.log(LogLevel.Debug, tagName, null, message);
         }
      }
   }

   public final void error(String tag, String message, Throwable e) {
      Intrinsics.checkNotNullParameter(tag, "tag");
      Intrinsics.checkNotNullParameter(message, "message");
      if (e != null) {
         TaggedLogger logger = TaggedLogger.Companion.forTag(tag);
         String tagName = logger.getTagName();
         if (logger.getConfig().getLevel().compareTo(LogLevel.Error) <= 0) {
            logger.log(LogLevel.Error, tagName, e, message);
         }
      } else {
         TaggedLogger logger = TaggedLogger.Companion.forTag(tag);
         String tagName = logger.getTagName();
         if (logger.getConfig().getLevel().compareTo(LogLevel.Error) <= 0) {
            logger.log(LogLevel.Error, tagName, null, message);
         }
      }
   }

   public final void info(String tag, String message, Throwable e) {
      Intrinsics.checkNotNullParameter(tag, "tag");
      Intrinsics.checkNotNullParameter(message, "message");
      if (e != null) {
         TaggedLogger logger = TaggedLogger.Companion.forTag(tag);
         String tagName = logger.getTagName();
         if (logger.getConfig().getLevel().compareTo(LogLevel.Info) <= 0) {
            logger.log(LogLevel.Info, tagName, e, message);
         }
      } else {
         TaggedLogger logger = TaggedLogger.Companion.forTag(tag);
         String tagName = logger.getTagName();
         if (logger.getConfig().getLevel().compareTo(LogLevel.Info) <= 0) {
            logger.log(LogLevel.Info, tagName, null, message);
         }
      }
   }

   public final void warn(String tag, String message, Throwable e) {
      Intrinsics.checkNotNullParameter(tag, "tag");
      Intrinsics.checkNotNullParameter(message, "message");
      if (e != null) {
         TaggedLogger logger = TaggedLogger.Companion.forTag(tag);
         String tagName = logger.getTagName();
         if (logger.getConfig().getLevel().compareTo(LogLevel.Warn) <= 0) {
            logger.log(LogLevel.Warn, tagName, e, message);
         }
      } else {
         TaggedLogger logger = TaggedLogger.Companion.forTag(tag);
         String tagName = logger.getTagName();
         if (logger.getConfig().getLevel().compareTo(LogLevel.Warn) <= 0) {
            logger.log(LogLevel.Warn, tagName, null, message);
         }
      }
   }
}
