package unnamed

/**
 * A String callback that ignores its argument and changes nothing.
 */
internal object NoOpStringAction : (String) -> Unit {
    override fun invoke(text: String) = Unit
}
