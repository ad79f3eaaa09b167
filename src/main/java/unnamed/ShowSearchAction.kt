/*
 * A no-argument action that calls updateDatePickerOpen with its boolean state and true.
 */
package unnamed

import androidx.compose.runtime.MutableState

class ShowSearchAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        updateDatePickerOpen(state, true)
    }
}
