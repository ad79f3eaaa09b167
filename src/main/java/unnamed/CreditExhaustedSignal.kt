package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Raised when the LLM backend refuses a call for lack of credit; stays up until cleared. */
object CreditExhaustedSignal {
    private val _raised = MutableStateFlow(false)
    val raised: StateFlow<Boolean> = _raised

    fun trigger() {
        _raised.value = true
    }

    fun clear() {
        _raised.value = false
    }
}
