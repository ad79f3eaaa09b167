package unnamed

/** Lambda: invokes [callback] with no arguments.
 *  Captures one or more local values:
 *  - callback */
class InvokeCallbackAction(private val callback: () -> Unit) : () -> Unit {

    /** The lambda body. */
    fun invokeCallback() { callback.invoke() }

    /** Entry point — delegates to [invokeCallback]. */
    override fun invoke() = invokeCallback()
}
