/*
 * Truncates a Number to Int and halves it toward zero, so -7 gives -3.
 */
package unnamed

internal object HalfIntBoxerAlt : (Number) -> Int {
    override fun invoke(value: Number): Int = value.toInt() / 2
}
