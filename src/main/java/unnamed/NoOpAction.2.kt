/*
 * A shared click handler whose invocation does nothing at all.
 */
package unnamed

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
