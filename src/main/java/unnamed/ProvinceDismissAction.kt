/*
 * A no-argument callback that closes the province dropdown by clearing its shared open flag.
 */
package unnamed

import androidx.compose.runtime.MutableState

private class ProvinceDismissAction(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        collapseMenu()
    }

    private fun collapseMenu() {
        state.value = false
    }
}
