package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Raised when the LLM backend refuses a call for lack of credit. */
object CreditExhaustedSignal {
    private val _events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val events: SharedFlow<Unit> = _events

    fun trigger() {
        _events.tryEmit(Unit)
    }
}
