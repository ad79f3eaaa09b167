package unnamed

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** Timestamps kept as text in the persona state's JSON logs: local date and time, to the second. */
object TimeUtils {
    private val format: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    fun nowTimestamp(): String = LocalDateTime.now().format(format)

    /** Epoch milliseconds of a nowTimestamp() text; null for blank text, and an exception for any other form. */
    fun parseTimestamp(text: String): Long? =
        if (text.isBlank()) null else LocalDateTime.parse(text.trim(), format).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
}
