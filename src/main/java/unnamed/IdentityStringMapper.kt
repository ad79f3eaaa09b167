package unnamed

/**
 * Returns the given string itself, typed as Any, so it can serve as a key mapper.
 */
object IdentityStringMapper : (String) -> Any {
    override fun invoke(it: String): Any = it
}
