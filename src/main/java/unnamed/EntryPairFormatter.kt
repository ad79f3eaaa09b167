/*
 * Renders an entry as "key": followed by its numeric value rounded to two decimals; a value that
 * is not a Number throws.
 */
package unnamed

internal object EntryPairFormatter : (Map.Entry<String, Any?>) -> CharSequence {
    override fun invoke(entry: Map.Entry<String, Any?>): CharSequence = buildString {
        append("\"")
        append(entry.key)
        append("\":")
        append(String.format("%.2f", (entry.value as Number).toDouble()))
    }
}
