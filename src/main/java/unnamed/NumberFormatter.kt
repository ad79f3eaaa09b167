/*
 * Formats a Long as plain digits without grouping, e.g. 12345 gives "12345".
 */
package unnamed

object NumberFormatter {
    @JvmStatic
    fun format(value: Long): String = value.toString()
}
