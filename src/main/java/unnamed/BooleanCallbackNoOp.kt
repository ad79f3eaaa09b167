/*
 * A shared callback that accepts a Boolean and ignores it.
 */
package unnamed

internal object BooleanCallbackNoOp : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
