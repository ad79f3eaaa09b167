package unnamed

import androidx.compose.runtime.MutableState

/** 상태 값을 반전하는 람다. 반환값 없음 */
internal class ToggleVisibilityAction(
    private val state: MutableState<Boolean>
) : Function0<Unit> {
    /**
     * Reads then writes, so calling twice restores the original value.
     */
    private fun toggle() {
        state.value = !state.value
    }

    override fun invoke() = toggle()
}
