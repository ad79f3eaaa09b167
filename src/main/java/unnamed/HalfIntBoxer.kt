/*
 * Converts any Number to Int, then halves it with integer division, so 7.9 gives 3.
 */
package unnamed

internal object HalfIntBoxer : (Number) -> Int {
    override fun invoke(value: Number): Int = value.toInt() / 2
}
