package unnamed

import computer.iroh.UniffiRustFutureContinuationCallback
import computer.iroh.runtimeScope
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

object Delays {
    /**
     * What native code calls when a polled future can go on: the poll result (0 ready, else poll
     * again) resumes the coroutine stored in runtimeScope under [data].
     */
    val continuationCallback: UniffiRustFutureContinuationCallback = object : UniffiRustFutureContinuationCallback {
        override fun callback(data: Long, pollResult: Byte) {
            @Suppress("UNCHECKED_CAST")
            (runtimeScope.remove(data) as? CancellableContinuation<Byte>)?.resume(pollResult)
        }
    }
}
