/*
 * Measures how much of a sleep span falls outside a nightly quiet window learned from activity
 * timestamps, with 23:30–07:30 as the fallback. detectSleepWindow groups timestamps by local hour
 * and local day, treats hours active on under 15% of days as sparse, and grows a window around
 * 03:00 over sparse hours. minutesOutsideWindow subtracts each day's overlap with that window from
 * the span. hasEnoughSleep chains the two and compares the result against a minute threshold.
 */
package unnamed;

import kotlin.ranges.RangesKt;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.Instant;
import kotlinx.datetime.TimeZoneKt;
import kotlinx.datetime.DateTimeUnit;
import kotlinx.datetime.LocalDateJvmKt;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalDateTime;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public final class SleepWindowDetector {
    public static final SleepWindowDetector INSTANCE = new SleepWindowDetector();
    // 23:30 to 07:30, as minutes of the day
    public static final TimeRule defaultWindow = new TimeRule(23 * 60 + 30, 7 * 60 + 30);

    /**
     * Default-argument bridge: bit 2 marks tz as omitted, and tz then becomes the system default
     * zone; the marker is not read.
     */
    public static TimeRule detectSleepWindow$default(SleepWindowDetector detector, List list, TimeZone tz, int mask, Object marker) {
        if ((mask & 2) != 0) {
            tz = TimeZone.Companion.currentSystemDefault();
        }
        return detector.detectSleepWindow(list, tz);
    }

    /**
     * Same bridge for hasEnoughSleep, where bit 16 marks the fifth argument, tz.
     */
    public static boolean hasEnoughSleep$default(SleepWindowDetector detector, long durationMs, long bedtimeMs, List list, long minOutsideWindowMin, TimeZone tz, int mask, Object marker) {
        if ((mask & 16) != 0) {
            tz = TimeZone.Companion.currentSystemDefault();
        }
        return detector.hasEnoughSleep(durationMs, bedtimeMs, list, minOutsideWindowMin, tz);
    }

    /**
     * Returns milliseconds, which is why hasEnoughSleep scales its threshold by 60000; a
     * non-positive duration gives 0. Example with the default window: bedtime 22:00 on day D for
     * 10 hours ends at 08:00 on D+1. Days D-1 to D+1 are checked, and only D's window (23:30 to
     * 07:30) overlaps, by 8 hours. The method therefore returns 2 hours, or 7,200,000 ms.
     */
    public final long minutesOutsideWindow(long durationMs, long bedtimeMs, TimeRule window, TimeZone tz) {
        Intrinsics.checkNotNullParameter(window, "window");
        Intrinsics.checkNotNullParameter(tz, "tz");
        if (durationMs <= 0L) {
            return 0L;
        }
        long endMs = bedtimeMs + durationMs;
        Instant.Companion clock = Instant.Companion;
        LocalDate firstDate = TimeZoneKt.toLocalDateTime(clock.fromEpochMilliseconds(bedtimeMs), tz).getDate();
        LocalDate lastDate = TimeZoneKt.toLocalDateTime(clock.fromEpochMilliseconds(endMs), tz).getDate();
        // Start one day earlier so a window that began the evening before is counted
        LocalDate date = LocalDateJvmKt.minus(firstDate, 1, DateTimeUnit.Companion.getDAY());
        long overlapMs = 0L;
        while (true) {
            long dayStart = TimeZoneKt.atStartOfDayIn(date, tz).toEpochMilliseconds();
            long windowStart = window.getStartMinutes() * 60000L + dayStart;
            long windowEnd = dayStart + window.getEndMinutes() * 60000L;
            // An end at or before the start means the window crosses midnight, so the window ends
            // on the next day.
            if (window.getEndMinutes() <= window.getStartMinutes()) {
                windowEnd += 86400000L;
            }
            overlapMs += RangesKt.coerceAtLeast(Math.min(endMs, windowEnd) - Math.max(bedtimeMs, windowStart), 0L);
            if (Intrinsics.areEqual(date, lastDate)) {
                return durationMs - overlapMs;
            }
            date = LocalDateJvmKt.plus(date, 1, DateTimeUnit.Companion.getDAY());
        }
    }

    public final TimeRule detectSleepWindow(List userTimestampsDesc, TimeZone tz) {
        Intrinsics.checkNotNullParameter(userTimestampsDesc, "userTimestampsDesc");
        Intrinsics.checkNotNullParameter(tz, "tz");
        if (userTimestampsDesc.isEmpty()) {
            return defaultWindow;
        }
        HashSet[] hourSets = new HashSet[24];
        for (int i = 0; i < 24; i++) {
            hourSets[i] = new HashSet<>();
        }
        HashSet days = new HashSet<>();
        // Only sets are built, so neither timestamp order nor repeats within the same hour and day
        // change the result.
        for (Number number : (List<Number>) userTimestampsDesc) {
            LocalDateTime fields = TimeZoneKt.toLocalDateTime(Instant.Companion.fromEpochMilliseconds(number.longValue()), tz);
            String day = fields.getDate().toString();
            hourSets[fields.getHour()].add(day);
            days.add(day);
        }
        int dayCount = days.size();
        if (dayCount < 5) {
            return defaultWindow;
        }
        // An hour is sparse when it saw activity on fewer than 15% of the days
        Function1 isSparse = new SparseHourPredicate(hourSets, dayCount * 0.15);
        // The window has to contain 03:00, so a busy 03:00 keeps the default. With 20 days the
        // threshold is 3.0: an hour seen on 2 days is sparse, and an hour seen on 3 days is not.
        int end = 3;
        if (!(Boolean) isSparse.invoke(3)) {
            return defaultWindow;
        }
        Iterable hours = RangesKt.until(0, 24);
        if (!(hours instanceof Collection) || !((Collection) hours).isEmpty()) {
            // The loop only checks that some hour is busy, which guarantees both growth loops
            // stop. If all 24 hours are sparse, the default is kept.
            for (Object hour : hours) {
                if (!(Boolean) isSparse.invoke(hour)) {
                    // Grow the window from 03:00 in both directions over sparse hours
                    int start = 3;
                    while (true) {
                        int previous = (start + 23) % 24;
                        if (!(Boolean) isSparse.invoke(previous)) {
                            break;
                        }
                        start = previous;
                    }
                    int next;
                    while (true) {
                        next = (end + 1) % 24;
                        if (!(Boolean) isSparse.invoke(next)) {
                            break;
                        }
                        end = next;
                    }
                    // length counts the sparse hours from start to end inclusive, and the window
                    // ends where the first busy hour after them begins. Example: sparse 01–06
                    // gives length 6 and TimeRule(60, 420). Sparse 23–04 gives length 6 and
                    // TimeRule(1380, 300), which wraps midnight.
                    int length = (end - start + 24) % 24 + 1;
                    if (length >= 4 && length <= 12) {
                        return new TimeRule(start * 60, next * 60);
                    }
                    return defaultWindow;
                }
            }
        }
        return defaultWindow;
    }

    public final boolean hasEnoughSleep(long durationMs, long bedtimeMs, List userTimestampsDesc, long minOutsideWindowMin, TimeZone tz) {
        Intrinsics.checkNotNullParameter(userTimestampsDesc, "userTimestampsDesc");
        Intrinsics.checkNotNullParameter(tz, "tz");
        return minutesOutsideWindow(durationMs, bedtimeMs, detectSleepWindow(userTimestampsDesc, tz), tz) >= minOutsideWindowMin * 60000L;
    }
}
