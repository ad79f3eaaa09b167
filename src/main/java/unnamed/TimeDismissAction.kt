/*
 * A no-argument callback that closes the hour dropdown by setting the shared hourOpen flag to
 * false.
 */
package unnamed

import androidx.compose.runtime.MutableState

private class TimeDismissAction(
    private val hourOpen: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        collapseMenu()
    }
    private fun collapseMenu() {
        hourOpen.value = false
    }
}
