/*
 * Wraps a no-argument callback and runs it unchanged when invoked.
 */
package unnamed

class CallbackForwarderB(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() = callback()
}
