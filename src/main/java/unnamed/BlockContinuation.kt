/*
 * Evaluates a suspending recursive block with a loop instead of a growing call stack. Each nested
 * call through a stores the caller's continuation in node and its argument in value, then
 * suspends. drive then starts the block afresh for that argument, or resumes the stored
 * continuation with a finished result, until the outermost block completes. That completion comes
 * back to resumeWith on this object, which clears node and stores the final result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@Suppress("UNCHECKED_CAST")
internal class BlockContinuation<T, R>(
    block: suspend DeepRecursiveScope<T, R>.(T) -> R,
    value: T,
) : DeepRecursiveScope<T, R>(),
    Continuation<R> {
    private var block = block as suspend DeepRecursiveScope<*, *>.(Any?) -> Any?
    private var value: Any? = value
    /**
     * Starting with this means the outermost block, once finished, completes into resumeWith here.
     */
    private var node: Continuation<Any?>? = this as Continuation<Any?>
    /**
     * Undefined means no result is waiting, so the next pass of drive must start the block with
     * value.
     */
    private var callback: Result<Any?> = Undefined

    override suspend fun a(value: T): R = suspendCoroutineUninterceptedOrReturn { cont ->
        this.node = cont as Continuation<Any?>
        this.value = value
        COROUTINE_SUSPENDED
    }

    override fun resumeWith(result: Result<R>) {
        node = null
        callback = result
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    // Runs the nested calls in a loop instead of on the call stack.
    fun drive(): R {
        while (true) {
            val result = callback
            // A null node means resumeWith has already run, so the stored result is returned or
            // its exception rethrown.
            val node = node ?: return (result as Result<R>).getOrThrow()

            if (Undefined == result) {
                val r = try {
                    block.startCoroutineUninterceptedOrReturn(this, value, node)
                } catch (e: Throwable) {
                    // A throw from the block reaches the waiting continuation as a failure, the
                    // same as a failed return.
                    node.resumeWith(Result.failure(e))
                    continue
                }
                // When the block returns without suspending, its result goes straight to the
                // continuation that asked for it.
                if (r !== COROUTINE_SUSPENDED) node.resumeWith(Result.success(r))
                continue
            }

            callback = Undefined
            node.resumeWith(result)
        }
    }
}
