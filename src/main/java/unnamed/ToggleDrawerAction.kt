package unnamed

internal class ToggleDrawerAction(
    private val inputState: MutableValueState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // Each call inverts inputState, so two calls restore the original value.
        inputState.value = !inputState.value
    }
}
