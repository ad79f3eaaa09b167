/*
 * Forwards each invocation to the wrapped action and adds no behavior of its own.
 */
package unnamed

class NestedInvokeAction(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
