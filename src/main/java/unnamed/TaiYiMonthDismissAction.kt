/*
 * Callback that sets the shared picked flag to false, closing menus reading it.
 */
package unnamed

import androidx.compose.runtime.MutableState

class TaiYiMonthDismissAction(
    private val pickedFlag: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        pickedFlag.value = false
    }
}
