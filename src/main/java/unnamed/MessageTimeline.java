/*
 * Turns a list of messages into a display list with separator items interleaved. Each message's
 * calendar-day distance from now is computed in the system time zone. A marked date label is
 * inserted when that distance changes to a new positive value. For messages dated today, a marked
 * time-of-day label is inserted whenever the hour falls in a different period than the previous
 * one. The caller supplies the timestamp extractor, the mark wrapper and the labels;
 * formatDateLabel, dayDifference and periodIndex do the date arithmetic and hour bucketing. The
 * $default helpers fill in a date label, a null period label and the system zone.
 */
package unnamed;

import kotlinx.datetime.Instant;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.List;

public final class MessageTimeline {
    public static final MessageTimeline INSTANCE;

    public static List insertSeparators$default(MessageTimeline messageTimeline, List messages, Function1 timestamp, long now, Function1 mark, Function2 label, Function1 periodLabel, int mask, java.lang.Object marker) {
        // Default label: the message's date, relative to now.
        final class DefaultDayLabel extends Lambda implements Function2 {
            public DefaultDayLabel() {
                super(2);
            }

            public final String invoke(int dayDifference, long messageTime) {
                return MessageTimeline.formatDateLabel$default(MessageTimeline.INSTANCE, messageTime, now, null, 4, null);
            }

            @Override
            public Object invoke(Object dayDifference, Object messageTime) {
                return invoke(((Number) dayDifference).intValue(), ((Number) messageTime).longValue());
            }
        }
        if ((mask & 16) != 0) {
            label = new DefaultDayLabel();
        }
        if ((mask & 32) != 0) {
            // A null period label turns off the time-of-day separators in insertSeparators.
            periodLabel = null;
        }
        return messageTimeline.insertSeparators(messages, timestamp, now, mark, label, periodLabel);
    }

    public static String formatDateLabel$default(MessageTimeline messageTimeline, long timestamp, long now, TimeZone tz, int mask, java.lang.Object marker) {
        if ((mask & 4) != 0) {
            tz = TimeZone.Companion.currentSystemDefault();
        }
        return messageTimeline.formatDateLabel(timestamp, now, tz);
    }

    public static int dayDifference$default(MessageTimeline messageTimeline, long now, long timestamp, TimeZone tz, int mask, java.lang.Object marker) {
        if ((mask & 4) != 0) {
            tz = TimeZone.Companion.currentSystemDefault();
        }
        return messageTimeline.dayDifference(now, timestamp, tz);
    }

    // Adds a day separator before messages from earlier days, and time-of-day separators for today's messages.
    public final List insertSeparators(List messages, Function1 timestamp, long now, Function1 mark, Function2 label, Function1 periodLabel) {
        TimeZone defaultZone = TimeZone.Companion.currentSystemDefault();
        // Initial capacity only; the list grows past it when more than four separators are added.
        ArrayList mutableList = new ArrayList<>(messages.size() + 4);
        // Starting at 0 means the first message from an earlier day always gets a date label,
        // while today's messages (difference 0) never do. Likewise, -1 matches no period index, so
        // the first timestamped message of today gets a period label.
        int lastDayDifference = 0;
        int lastPeriod = -1;
        for (java.lang.Object element : messages) {
            int dayDifference = dayDifference$default(this, now, ((Number) timestamp.invoke(element)).longValue(), null, 4, null);
            // Only changes are compared, not days already seen: differences 2, 1, 2 in that order
            // produce three date labels. Negative differences, for dates after now's date, get no
            // separator.
            if (dayDifference > 0 && dayDifference != lastDayDifference) {
                mutableList.add(mark.invoke(label.invoke(Integer.valueOf(dayDifference), timestamp.invoke(element))));
                lastDayDifference = dayDifference;
            } else if (dayDifference == 0 && periodLabel != null && ((Number) timestamp.invoke(element)).longValue() > 0) {
                // Uses the zone read once at the start of the call, while dayDifference$default
                // reads the system zone again for each message.
                int hour = TimeZoneKt.toLocalDateTime(Instant.Companion.fromEpochMilliseconds(((Number) timestamp.invoke(element)).longValue()), defaultZone).getHour();
                int periodIndex = periodIndex(hour);
                if (periodIndex != lastPeriod) {
                    // The period label receives the hour, not the period index.
                    mutableList.add(mark.invoke(periodLabel.invoke(Integer.valueOf(hour))));
                    lastPeriod = periodIndex;
                }
            }
            // Each message is added after any separator inserted for it.
            mutableList.add(element);
        }
        return mutableList;
    }

    public final String formatDateLabel(long timestamp, long now, TimeZone tz) {
        // Both instants are converted to calendar dates in tz, so the label depends on the zone
        // chosen.
        LocalDate date = TimeZoneKt.toLocalDateTime(Instant.Companion.fromEpochMilliseconds(timestamp), tz).getDate();
        LocalDate currentDate = TimeZoneKt.toLocalDateTime(Instant.Companion.fromEpochMilliseconds(now), tz).getDate();
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        sb.append(date.getMonthNumber());
        sb.append("\u6708");
        sb.append(date.getDayOfMonth());
        sb.append("\u65E5");
        String monthDay = sb.toString();
        // The year prefix is added only when the date's year differs from that of now in the same
        // zone.
        if (date.getYear() != currentDate.getYear()) {
            java.lang.StringBuilder withYear = new java.lang.StringBuilder();
            withYear.append(date.getYear());
            withYear.append("\u5E74");
            withYear.append(monthDay);
            return withYear.toString();
        }
        return monthDay;
    }

    public final int dayDifference(long now, long timestamp, TimeZone tz) {
        // Non-positive timestamps count as today.
        if (timestamp <= 0) {
            return 0;
        }
        LocalDate date = TimeZoneKt.toLocalDateTime(Instant.Companion.fromEpochMilliseconds(now), tz).getDate();
        LocalDate messageDate = TimeZoneKt.toLocalDateTime(Instant.Companion.fromEpochMilliseconds(timestamp), tz).getDate();
        // Counts calendar days, not 24-hour spans: with now at 00:10, a message at 23:50 the
        // previous day gives 1, and one at 00:05 the same day gives 0.
        return date.toEpochDays() - messageDate.toEpochDays();
    }

    public final String periodName(int hour) {
        int periodIndex = periodIndex(hour);
        if (periodIndex != 1) {
            if (periodIndex != 2) {
                if (periodIndex != 3) {
                    if (periodIndex != 4) {
                        // Reached for index 5, which covers hour 23 and hours 0 to 4.
                        return "\u6DF1\u591C";
                    }
                    return "\u665A\u4E0A";
                }
                return "\u4E0B\u5348";
            }
            return "\u4E2D\u5348";
        }
        return "\u4E0A\u5348";
    }

    // Maps an hour of the day to a period: 1 morning, 2 noon, 3 afternoon, 4 evening, 5 night.
    public final int periodIndex(int hour) {
        // Any hour outside these ranges, including values below 0 or above 23, falls through to 5.
        if (5 <= hour && hour < 11) {
            return 1;
        }
        if (11 <= hour && hour < 14) {
            return 2;
        }
        if (14 <= hour && hour < 18) {
            return 3;
        }
        return 18 <= hour && hour < 23 ? 4 : 5;
    }

    static {
        INSTANCE = new MessageTimeline();
    }
}
