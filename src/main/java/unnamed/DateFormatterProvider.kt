/*
 * Hands out SimpleDateFormat instances and formats or parses millis by pattern and locale.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Date formats used in prompts and forms. */
object DateFormatterProvider {
    /**
     * Each read builds a new formatter, so callers never share SimpleDateFormat's mutable state.
     */
    val dateFormatter: SimpleDateFormat get() = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    val fullFormatter: SimpleDateFormat get() = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
    val dayFormatter: SimpleDateFormat get() = SimpleDateFormat("yyyy年M月d日", Locale.CHINA)

    /** The diary's date format (DiaryEntry.date). */
    fun diaryDateFormat(): SimpleDateFormat = dateFormatter

    /**
     * Formats in the JVM's default time zone, since no zone is set here.
     */
    fun format(millis: Long, pattern: String, locale: Locale): String = SimpleDateFormat(pattern, locale).format(Date(millis))

    /**
     * Text that cannot be parsed makes SimpleDateFormat throw ParseException, and a null result
     * becomes IllegalArgumentException.
     */
    fun parse(text: String, pattern: String, locale: Locale, timeZone: TimeZone = TimeZone.getDefault()): Date =
        SimpleDateFormat(pattern, locale).apply { this.timeZone = timeZone }.parse(text)
            ?: throw IllegalArgumentException(text)
}
