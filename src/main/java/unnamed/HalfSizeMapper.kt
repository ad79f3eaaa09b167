/*
 * Halves an Int, truncating toward zero: 7 gives 3, -7 gives -3.
 */
package unnamed

internal object HalfSizeMapper : (Int) -> Int {
    private fun toHalf(value: Int): Int = value / 2
    override fun invoke(value: Int): Int = toHalf(value)
}
