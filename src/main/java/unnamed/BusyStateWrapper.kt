package unnamed

import androidx.compose.runtime.MutableState

internal class BusyStateWrapper(
    private val state: MutableState<Boolean>,
    private val block: suspend (FloatFunctionAdapter) -> Unit,
) {
    /**
     * The finally resets the flag even when the block throws or is cancelled.
     */
    suspend operator fun invoke(floatFunction: FloatFunctionAdapter) {
        state.value = true
        try {
            block(floatFunction)
        } finally {
            state.value = false
        }
    }
}
