package unnamed

/** Callback that does nothing. */
object NoOpAction : () -> Unit {
    /**
     * One shared instance serves every use, so no new lambda is created.
     */
    override fun invoke() {}
}
