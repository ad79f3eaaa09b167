package unnamed

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate

/**
 * Which days the persona works: Monday to Friday, less the fixed-date public holidays
 * (New Year's Day, Labour Day week 1–5 May, National Day week 1–7 October).
 */
object WorkCalendar {
    /** The fixed-date public holidays of the years the simulation runs in. */
    val holidays: Set<LocalDate> = buildSet {
        for (year in 2020..2040) {
            add(LocalDate(year, 1, 1))
            for (day in 1..5) add(LocalDate(year, 5, day))
            for (day in 1..7) add(LocalDate(year, 10, day))
        }
    }

    fun isWorkday(date: LocalDate): Boolean =
        date.dayOfWeek != DayOfWeek.SATURDAY && date.dayOfWeek != DayOfWeek.SUNDAY && date !in holidays
}
