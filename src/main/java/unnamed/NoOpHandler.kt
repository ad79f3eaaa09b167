/*
 * A singleton callback that takes no arguments; its invoke body is empty, so calling it does
 * nothing.
 */
package unnamed

object NoOpHandler : () -> Unit {

    override fun invoke() {
        // 无操作
    }
}
