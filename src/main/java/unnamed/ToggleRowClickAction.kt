/*
 * A no-argument callback that negates the wrapped boolean state on each call.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class ToggleRowClickAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
