package unnamed

import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn

/**
 * One day's timetable of the persona, in epoch ms: when her day and night begin, her work or
 * school hours (null on a day off, or for the other kind of persona) and the three meal windows.
 * Each day starts a few minutes earlier or later, fixed by the persona's seed and the date.
 */
class DayTrigger(
    val dayStart: Long,
    val nightStart: Long,
    val workStart: Long?,
    val workEnd: Long?,
    val schoolStart: Long?,
    val schoolEnd: Long?,
    val breakfastStart: Long,
    val breakfastEnd: Long,
    val lunchStart: Long,
    val lunchEnd: Long,
    val dinnerStart: Long,
    val dinnerEnd: Long,
) {
    companion object {
        private const val MINUTE = 60_000L
        private const val HOUR = 3_600_000L

        /** Minutes (−15 … +15) by which this persona's day is shifted on this date. */
        private fun jitter(date: LocalDate, seed: Long): Long {
            val mixed = (date.toEpochDays() * 2_654_435_761L) xor (seed * 40_503L)
            return Math.floorMod(mixed, 31L) - 15L
        }

        private fun midnight(date: LocalDate, tz: TimeZone): Long =
            date.atStartOfDayIn(tz).toEpochMilliseconds()

        /** An office day: 09:00–18:00 on workdays (a car lets her leave 15 minutes later). */
        @JvmStatic
        fun forWork(date: LocalDate, isWorkday: Boolean, seed: Long, tz: TimeZone, hasCar: Boolean): DayTrigger {
            val base = midnight(date, tz)
            val shift = jitter(date, seed) * MINUTE
            val dayStart = base + (if (isWorkday) 7 * HOUR else 8 * HOUR + 30 * MINUTE) + shift
            val workStart = if (isWorkday) base + 9 * HOUR + (if (hasCar) 15 * MINUTE else 0L) else null
            val workEnd = if (isWorkday) base + 18 * HOUR else null
            val breakfast = if (isWorkday) base + 7 * HOUR + 30 * MINUTE else base + 9 * HOUR
            return DayTrigger(
                dayStart = dayStart,
                nightStart = base + 23 * HOUR + (if (isWorkday) 0L else 30 * MINUTE) + shift,
                workStart = workStart,
                workEnd = workEnd,
                schoolStart = null,
                schoolEnd = null,
                breakfastStart = breakfast,
                breakfastEnd = breakfast + HOUR,
                lunchStart = base + 12 * HOUR,
                lunchEnd = base + 13 * HOUR,
                dinnerStart = base + 18 * HOUR + 30 * MINUTE,
                dinnerEnd = base + 19 * HOUR + 30 * MINUTE,
            )
        }

        /** A school day: classes 07:40–17:00 on school days, an earlier breakfast and bedtime. */
        @JvmStatic
        fun forSchool(date: LocalDate, isWorkday: Boolean, seed: Long, tz: TimeZone): DayTrigger {
            val base = midnight(date, tz)
            val shift = jitter(date, seed) * MINUTE
            val breakfast = if (isWorkday) base + 6 * HOUR + 50 * MINUTE else base + 8 * HOUR + 30 * MINUTE
            return DayTrigger(
                dayStart = base + (if (isWorkday) 6 * HOUR + 30 * MINUTE else 8 * HOUR) + shift,
                nightStart = base + 22 * HOUR + 30 * MINUTE + shift,
                workStart = null,
                workEnd = null,
                schoolStart = if (isWorkday) base + 7 * HOUR + 40 * MINUTE else null,
                schoolEnd = if (isWorkday) base + 17 * HOUR else null,
                breakfastStart = breakfast,
                breakfastEnd = breakfast + 40 * MINUTE,
                lunchStart = base + 11 * HOUR + 50 * MINUTE,
                lunchEnd = base + 12 * HOUR + 50 * MINUTE,
                dinnerStart = base + 18 * HOUR,
                dinnerEnd = base + 19 * HOUR,
            )
        }

        /**
         * The energy she wakes with after sleeping [durationMs]: 8 hours or more give 1.0, less
         * gives proportionally less, never under 0.3; null when no sleep was measured.
         */
        @JvmStatic
        fun sleepFactor(durationMs: Long): Number? =
            if (durationMs <= 0L) null else (durationMs.toDouble() / (8 * HOUR)).coerceIn(0.3, 1.0)
    }
}
