/*
 * Returns true only when the list is exactly at its top, with the first item showing at zero
 * scroll offset.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState

/** 列表是否滚动到顶部的检测函数 */
class IsListEmptyCheck(
    private val listState: LazyListState,
) : () -> Boolean {
    override fun invoke(): Boolean = listState.firstVisibleItemIndex == 0 &&
        listState.firstVisibleItemScrollOffset == 0
}
