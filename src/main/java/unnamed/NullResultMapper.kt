package unnamed

/**
 * Ignores its argument and returns null for every input.
 */
object NullResultMapper : (Any?) -> Nothing? {
    override fun invoke(it: Any?): Nothing? = null
}
