/*
 * A no-argument callback that clears the shared type filter by setting selectedTag to null.
 */
package unnamed

import androidx.compose.runtime.MutableState

/**
 * 清除类型筛选回调
 */
class ClearSearchAction(private val selectedTag: MutableState<String?>) : () -> Unit {
    fun accessToken() {
        selectedTag.value = null
    }

    override fun invoke() {
        accessToken()
    }
}
