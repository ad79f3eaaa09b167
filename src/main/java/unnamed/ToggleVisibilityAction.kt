package unnamed

/** 상태 값을 반전하는 람다. 반환값 없음 */
internal class ToggleVisibilityAction(
    private val state: MutableValueState
) : Function0<Unit> {
    /**
     * Reads then writes, so calling twice restores the original value.
     */
    private fun toggle() {
        MutableValueStateAccess.write(state, !MutableValueStateAccess.read(state))
    }

    override fun invoke() = toggle()
}
