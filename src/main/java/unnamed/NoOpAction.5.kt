package unnamed

/** Does nothing.
 *  Captures nothing. */
object NoOpAction : () -> Unit {
    fun doNothing() {}

    /**
     * Shared singleton; invoking it has no effect and returns Unit.
     */
    override fun invoke() = doNothing()
}
