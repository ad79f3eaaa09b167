package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.datetime.DatePeriod;
import kotlinx.datetime.DateTimeUnit;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalDateJvmKt;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.LocalTime;

public abstract class TimeShiftKt {
    /**
     * calendarDate is the receiver; both arguments must be non-null.
     */
    public static final LocalDateTime withTime(LocalDate calendarDate, LocalTime timeOfDay) {
        Intrinsics.checkNotNullParameter(calendarDate, "<this>");
        Intrinsics.checkNotNullParameter(timeOfDay, "time");

        return new LocalDateTime(calendarDate, timeOfDay);
    }

    /**
     * Moves the date back by period, with getMonths() applied in the month unit. Normally the
     * negated components go to addPeriod: (1, 2, 3) becomes (-1, -2, -3).
     */
    public static final LocalDate minusPeriod(LocalDate calendarDate, DatePeriod period) {
        Intrinsics.checkNotNullParameter(calendarDate, "<this>");
        Intrinsics.checkNotNullParameter(period, "period");

        // Components equal to Integer.MIN_VALUE cannot be negated, so they are applied unit by unit
        return period.getDays() == Integer.MIN_VALUE || period.getMonths() == Integer.MIN_VALUE ? LocalDateJvmKt.plus(LocalDateJvmKt.plus(LocalDateJvmKt.plus(calendarDate, -(long) period.getYears(), DateTimeUnit.Companion.getYEAR()), -(long) period.getMonths(), DateTimeUnit.Companion.getMONTH()), -(long) period.getDays(), DateTimeUnit.Companion.getDAY()) : LocalDateJvmKt.plus(calendarDate, new DatePeriod(-period.getYears(), -period.getMonths(), -period.getDays()));
    }
}
