/*
 * Runs a suspending scroll block while holding a boolean state at true, and resets it to false in
 * finally, even when the block throws or is cancelled.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.runtime.MutableState

internal class BusyStateWrapper(
    private val state: MutableState<Boolean>,
    private val block: suspend (ScrollScope) -> Unit,
) {
    suspend operator fun invoke(floatFunction: ScrollScope) {
        state.value = true
        try {
            block(floatFunction)
        } finally {
            state.value = false
        }
    }
}
