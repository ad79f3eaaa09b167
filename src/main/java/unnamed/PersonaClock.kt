package unnamed

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/** The persona's clock for the chat's status line: personas live on this device's time and zone. */
object PersonaClock {
    fun nowFor(personaId: String): Long = WallClock.now()

    /** Local time as HH:mm, for example 09:05. */
    fun format(epochMillis: Long): String {
        val time = Instant.fromEpochMilliseconds(epochMillis).toLocalDateTime(TimeZone.currentSystemDefault())
        return time.hour.toString().padStart(2, '0') + ":" + time.minute.toString().padStart(2, '0')
    }
}
