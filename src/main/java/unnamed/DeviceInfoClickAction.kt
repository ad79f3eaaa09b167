package unnamed

import androidx.compose.runtime.MutableState

/**
 * Click handler that opens the dialog behind the held state.
 */
class DeviceInfoClickAction(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
