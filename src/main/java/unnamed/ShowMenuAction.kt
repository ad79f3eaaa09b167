/*
 * Lets a Boolean state be passed as a plain callback that sets it to true when invoked.
 */
package unnamed

import androidx.compose.runtime.MutableState

class ShowMenuAction(
    private val state: MutableState<Boolean>
) : () -> Unit {
    fun showMenu() {
        state.value = true
    }
    override fun invoke() {
        this.showMenu()
    }
}
