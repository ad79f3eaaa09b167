/*
 * Exposes the busy flag as a predicate polled during recording.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class IsRecordingCheck(
    private val busy: MutableState<Boolean>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return busy.value
    }
}
