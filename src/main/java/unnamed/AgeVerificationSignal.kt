package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Raised when the LLM backend answers that the user must confirm their age first. */
object AgeVerificationSignal {
    private val _events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val events: SharedFlow<Unit> = _events

    fun trigger() {
        _events.tryEmit(Unit)
    }
}
