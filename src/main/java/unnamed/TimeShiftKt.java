package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class TimeShiftKt {
    /**
     * calendarDate is the receiver; both arguments must be non-null.
     */
    public static final DateTimeFields withTime(CalendarDate calendarDate, TimeOfDay timeOfDay) {
        Intrinsics.checkNotNullParameter(calendarDate, "<this>");
        Intrinsics.checkNotNullParameter(timeOfDay, "time");

        return new DateTimeFields(calendarDate, timeOfDay);
    }

    /**
     * Moves the date back by period, with getSeconds() applied in the month unit. Normally the
     * negated components go to addPeriod: (1, 2, 3) becomes (-1, -2, -3).
     */
    public static final CalendarDate minusPeriod(CalendarDate calendarDate, DatePeriod period) {
        Intrinsics.checkNotNullParameter(calendarDate, "<this>");
        Intrinsics.checkNotNullParameter(period, "period");

        // Components equal to Integer.MIN_VALUE cannot be negated, so they are applied unit by unit
        return period.getDays() == Integer.MIN_VALUE || period.getSeconds() == Integer.MIN_VALUE ? DateMath.add(DateMath.add(DateMath.add(calendarDate, period.getYearsPart(), CalendarRules.Companion.yearUnit()), period.getSeconds(), CalendarRules.Companion.monthUnit()), period.getDays(), CalendarRules.Companion.dayUnit()) : DateMath.addPeriod(calendarDate, new DatePeriod(-period.getYearsPart(), -period.getSeconds(), -period.getDays()));
    }
}
