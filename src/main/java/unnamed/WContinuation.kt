/*
 * Holds the resume state of a suspended BackupExporter.writeTextStatic call: two spilled values,
 * the last result and a state label. On resume it stores the result and calls writeTextStatic
 * again, passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class WContinuation(
    private val owner: BackupExporter,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var spillA: Any? = null
    var spillB: Any? = null

    var resultVal: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        resultVal = result
        // Sets the sign bit of label and keeps its lower bits unchanged.
        label = label or Int.MIN_VALUE
        return BackupExporter.writeTextStatic(owner, null, null, null, this)
    }
}
