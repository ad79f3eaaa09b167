package unnamed

internal class ToggleLive2DAction(
    private val avatarKey: String,
    private val pendingState: MutableValueState<Boolean>,
    private val dismissState: MutableValueState<Boolean>,
    private val hangupState: MutableValueState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // Full-body avatars toggle pendingState and clear dismissState; any other avatar only sets
        // hangupState to true.
        if (AvatarCatalog2.instance.supportsFullBody(avatarKey)) {
            pendingState.value = !pendingState.value
            dismissState.value = false
        } else {
            hangupState.value = true
        }
    }
}
