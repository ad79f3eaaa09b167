/*
 * A suspend block that scrolls the list straight to the index held in a shared Ref.IntRef. The
 * index is read when the block runs, so changes to the counter made before then are used.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class ScrollToIndexSuspend(private val listState: LazyListState, private val counter: Ref.IntRef) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listState.scrollToItem(counter.element)
    }
}
