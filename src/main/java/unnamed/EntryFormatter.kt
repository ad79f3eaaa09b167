/*
 * Renders a map entry as a quoted key, a colon and the value with two decimals, e.g. "k":3.00 in
 * an English locale.
 */
package unnamed

internal object EntryFormatter : (Map.Entry<String, Any?>) -> CharSequence {
    override fun invoke(entry: Map.Entry<String, Any?>): CharSequence = buildString {
        append("\"")
        append(entry.key)
        append("\":")
        // A null or non-Number value makes this cast throw.
        append(String.format("%.2f", (entry.value as Number).toDouble()))
    }
}
