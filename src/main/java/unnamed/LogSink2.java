/*
 * Base for log sinks: subclasses write entries through log and may override isLoggable to filter
 * them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class LogSink2 {
	public boolean isLoggable(String tag, LogLevel severity) {
		Intrinsics.checkNotNullParameter(tag, "tag");
		Intrinsics.checkNotNullParameter(severity, "severity");
		// By default every tag and every level is loggable.
		return true;
	}

	public abstract void log(LogLevel level, String tag, String message, Throwable throwable);
}
