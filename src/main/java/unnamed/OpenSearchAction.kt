/*
 * A no-argument callback that sets the shared expanded state to true on each call.
 */
package unnamed

import androidx.compose.runtime.MutableState

/**
 * 点击回调：将状态置为 true
 */
class OpenSearchAction(private val expanded: MutableState<Boolean>) : () -> Unit {
    fun accessToken() {
        expanded.value = true
    }

    override fun invoke() {
        accessToken()
    }
}
