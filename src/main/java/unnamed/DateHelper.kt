package unnamed

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toLocalDateTime

/** The current date and time for transits, in the chart's zone. */
object DateHelper {
    @JvmStatic
    fun now(): LocalDateTime = Clock.System.now().toLocalDateTime(DateMath2.defaultZone())

    /** "yyyy-MM-dd HH:mm", the form DateMath2.parseDate reads. */
    @JvmStatic
    fun formatDate(value: LocalDateTime): String =
        "%04d-%02d-%02d %02d:%02d".format(value.year, value.monthNumber, value.dayOfMonth, value.hour, value.minute)
}
