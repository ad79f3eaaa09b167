/*
 * A no-argument action that writes its fixed string into the given mood state each time it is
 * invoked.
 */
package unnamed

import androidx.compose.runtime.MutableState

class ApplyValueAction(
    private val value: String,
    private val mood: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        mood.value = value
    }
}
