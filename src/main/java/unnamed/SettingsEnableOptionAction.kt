/*
 * Zero-argument click callback that sets the given boolean state to true; repeated calls keep it
 * true.
 */
package unnamed

import androidx.compose.runtime.MutableState

class SettingsEnableOptionAction(
    private val permissionGranted: MutableState<Boolean>,
) : Function0<Unit> {
    fun enable() {
        permissionGranted.value = true
    }

    override operator fun invoke() {
        enable()
    }
}
