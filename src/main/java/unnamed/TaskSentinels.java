/*
 * Provides two shared Symbol markers, labelled REMOVED_TASK and CLOSED_EMPTY, plus a conversion
 * from milliseconds to nanoseconds.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public abstract class TaskSentinels {
    public static final Symbol removedTask;
    public static final Symbol closedEmpty;

    static {
        removedTask = new Symbol("REMOVED_TASK");
        closedEmpty = new Symbol("CLOSED_EMPTY");
    }

    public static final Symbol closedEmpty() {
        return closedEmpty;
    }

    public static final Symbol removedTask() {
        return removedTask;
    }

    /* Converts milliseconds to nanoseconds, saturating at Long.MAX_VALUE. */
    public static final long toNanos(long millis) {
        long nanos;
        if (millis > 0L) {
            // 9223372036854 is Long.MAX_VALUE divided by 1,000,000 and rounded down, so anything
            // larger would overflow when multiplied. For example, 1500 ms gives 1,500,000,000 ns,
            // and 0 or a negative input gives 0.
            if (millis >= 9223372036854L) {
                nanos = Long.MAX_VALUE;
            } else {
                nanos = millis * 1000000L;
            }
        } else {
            nanos = 0L;
        }

        return nanos;
    }
}
