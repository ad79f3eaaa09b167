package unnamed

/**
 * No-op callback.
 */
internal object EmptyAction : () -> Unit {
    /**
     * Intentionally empty; one shared instance serves wherever no callback is needed.
     */
    override fun invoke() {}
}
