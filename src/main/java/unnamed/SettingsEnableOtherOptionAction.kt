/*
 * Zero-argument click callback that sets the given boolean state to true; repeated calls keep it
 * true.
 */
package unnamed

import androidx.compose.runtime.MutableState

class SettingsEnableOtherOptionAction(
    private val eventActions: MutableState<Boolean>,
) : Function0<Unit> {
    fun enable() {
        eventActions.value = true
    }

    override operator fun invoke() {
        enable()
    }
}
