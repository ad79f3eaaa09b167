/*
 * Converts any Number to Long, truncating fractional values, e.g. 2.9 gives 2.
 */
package unnamed

internal object LongBoxer : (Number) -> Long {
    override fun invoke(value: Number): Long = value.toLong()
}
