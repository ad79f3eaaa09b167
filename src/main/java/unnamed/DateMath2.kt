package unnamed

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

/** Dates for chart casting: "yyyy-MM-dd HH:mm" in, Julian day out. */
object DateMath2 {
    /** Parses "yyyy-MM-dd HH:mm" (or "yyyy-MM-dd", taken at noon). */
    @JvmStatic
    fun parseDate(text: String): LocalDateTime {
        val (date, time) = text.trim().split(" ").let { it[0] to (it.getOrNull(1) ?: "12:00") }
        val d = date.split("-").map { it.trim().toInt() }
        val t = time.split(":").map { it.trim().toInt() }
        return LocalDateTime(d[0], d[1], d[2], t[0], t.getOrElse(1) { 0 })
    }

    /** Birth times are given in China Standard Time. */
    @JvmStatic
    fun defaultZone(): TimeZone = TimeZone.of("Asia/Shanghai")

    /** The Julian day: JD 2440587.5 is the Unix epoch. */
    @JvmStatic
    fun toJulianDay(instant: Instant): Double = instant.toEpochMilliseconds() / 86_400_000.0 + 2440587.5
}
