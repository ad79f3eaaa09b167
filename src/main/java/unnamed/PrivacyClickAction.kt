/*
 * Click handler that only sets the held dialog state to true.
 */
package unnamed

import androidx.compose.runtime.MutableState

class PrivacyClickAction(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}
