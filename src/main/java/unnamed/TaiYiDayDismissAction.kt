/*
 * Callback that sets the shared open flag to false, closing menus reading it.
 */
package unnamed

import androidx.compose.runtime.MutableState

class TaiYiDayDismissAction(
    private val openFlag: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openFlag.value = false
    }
}
