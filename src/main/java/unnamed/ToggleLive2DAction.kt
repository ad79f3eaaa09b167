/*
 * For avatars that support full body, toggles pendingState and clears dismissState. For any other
 * avatar it only sets hangupState to true and leaves the other two flags unchanged.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class ToggleLive2DAction(
    private val avatarKey: String,
    private val pendingState: MutableState<Boolean>,
    private val dismissState: MutableState<Boolean>,
    private val hangupState: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        if (AvatarCatalog2.INSTANCE.supportsFullBody(avatarKey)) {
            pendingState.value = !pendingState.value
            dismissState.value = false
        } else {
            hangupState.value = true
        }
    }
}
