package unnamed

/** Lambda: invokes [callback] with `null`.
 *  Captures one or more local values:
 *  - callback */
class NullCallbackAction(private val callback: (Any?) -> Unit) : () -> Unit {
    /**
     * The callback always receives null, never a value from the caller.
     */
    fun invokeWithNull() { callback.invoke(null) }

    override fun invoke() = invokeWithNull()
}
