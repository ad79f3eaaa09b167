/*
 * A no-argument action that calls updateExistsAlertOpen with its boolean state and true.
 */
package unnamed

import androidx.compose.runtime.MutableState

class HideSearchAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        updateExistsAlertOpen(state, true)
    }
}
