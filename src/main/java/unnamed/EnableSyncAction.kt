/*
 * A no-argument callback that sets the shared boolean state to true when invoked.
 */
package unnamed

import androidx.compose.runtime.MutableState

public class EnableSyncAction(
    private val state: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        enableSync()
    }

    private fun enableSync() {
        state.value = true
    }
}
