package unnamed

/**
 * No-op callback.
 */
object EmptyAction : () -> Unit {
    /**
     * Intentionally empty; one shared instance serves wherever no callback is needed.
     */
    override fun invoke() {}
}
