package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

// True when the last visible item is within three of the end, more can be loaded and nothing is loading
class LoadMoreTrigger(
    private val listState: LazyListState,
    private val refreshingState: MutableState<Boolean>,
    private val visibleState: MutableState<Boolean>
) : () -> Boolean {
    override fun invoke(): Boolean {
        // Elvis binds before >=; with 20 items, last visible index 17 or more passes; no visible
        // items use -1.
        return listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 >= listState.layoutInfo.totalItemsCount - 3 && 
               isRefreshing(refreshingState) && !isVisible(visibleState)
    }
}
