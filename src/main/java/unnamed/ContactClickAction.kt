package unnamed

import androidx.compose.runtime.MutableState

/**
 * Click handler that calls setBackupOpen on the held state with true.
 */
class ContactClickAction(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        setBackupOpen(state, true)
    }
}

/** Opens or closes the settings' contact dialog. */
internal fun setBackupOpen(state: MutableState<Boolean>, open: Boolean) {
    state.value = open
}
