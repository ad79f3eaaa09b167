package unnamed

/**
 * A shared no-argument action that does nothing, for places that need some callback.
 */
object EmptyActionW : () -> Unit {
    override fun invoke() {
    }
}
