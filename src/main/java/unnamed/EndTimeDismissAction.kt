/*
 * A no-argument callback that closes the minute dropdown by setting the shared minuteOpen flag to
 * false.
 */
package unnamed

import androidx.compose.runtime.MutableState

private class EndTimeDismissAction(
    private val minuteOpen: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        collapseMenu()
    }

    private fun collapseMenu() {
        minuteOpen.value = false
    }
}
