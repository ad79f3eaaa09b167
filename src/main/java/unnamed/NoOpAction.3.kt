package unnamed

/**
 * A callback with no effect; invoking it any number of times changes nothing.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
