/*
 * Calls updateExistsAlertOpen with false on the given state, then runs the holder's onConfirm
 * callback, always in that order.
 */
package unnamed

import androidx.compose.runtime.MutableState

class ResetAndDismissAction(
    private val holder: ActionHolder,
    private val existsAlertOpen: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        updateExistsAlertOpen(existsAlertOpen, false)
        holder.onConfirm.invoke()
    }
}
