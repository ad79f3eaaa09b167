/*
 * A text-change callback that copies each new string into searchQuery unchanged.
 */
package unnamed

import androidx.compose.runtime.MutableState

/**
 * 搜索框输入回调：更新搜索词
 */
class SearchTextListener(
    private val searchQuery: MutableState<String>
) : (String) -> Unit {
    fun update(it: String) {
        searchQuery.value = it
    }

    override fun invoke(it: String) {
        update(it)
    }
}
