/*
 * Flips inputState on each call, so two calls return it to its starting value.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class ToggleDrawerAction(
    private val inputState: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        inputState.value = !inputState.value
    }
}
