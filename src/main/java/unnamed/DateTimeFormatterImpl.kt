/*
 * Renders epoch milliseconds as year-to-minute text in the default time zone, making a fresh
 * formatter on each call.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateTimeFormatterImpl : DateTimeFormatter2 {
    override fun format(timestamp: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(timestamp))
}
