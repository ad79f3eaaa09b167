package unnamed

import androidx.compose.runtime.MutableState

/**
 * Click handler that calls setLanguageDialogOpen on the held state with true.
 */
class DeviceInfoClickAction(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        setLanguageDialogOpen(state, true)
    }
}
