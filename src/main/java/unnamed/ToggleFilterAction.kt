/*
 * Toggles the type filter: if selectedTag already equals key it becomes null, otherwise it becomes
 * key.
 */
package unnamed

import androidx.compose.runtime.MutableState

/**
 * 切换筛选 Chip 回调：再次点击取消，否则设置为当前筛选
 */
class ToggleFilterAction(
    private val key: String,
    private val selectedTag: MutableState<String?>
) : () -> Unit {
    fun accessToken() {
        selectedTag.value = if (selectedTag.value == key) null else key
    }

    override fun invoke() {
        accessToken()
    }
}
