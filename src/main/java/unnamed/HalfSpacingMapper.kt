/*
 * Integer division by two: 5 maps to 2, -5 to -2.
 */
package unnamed

internal object HalfSpacingMapper : (Int) -> Int {
    private fun toHalf(value: Int): Int = value / 2
    override fun invoke(value: Int): Int = toHalf(value)
}
