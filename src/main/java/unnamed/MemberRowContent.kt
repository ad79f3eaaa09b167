/*
 * Builds the LazyRow content with one item per Persona in the current UI state. Keys are member
 * ids, so ids must be unique in the list, because Compose rejects duplicate keys. Every item
 * shares a null content type.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

/** 成员行 LazyRow 内容构建 */
class MemberRowContent(
    private val state: State<GroupChatUiState>,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        // The list is read once, so the key, content type and item lambdas all index the same
        // snapshot.
        val uiList = getUiState(state).personas
        lazyRow.items(
            count = uiList.size,
            key = IndexedKeyMapper(
                mapper = MemberIdMapper,
                list = uiList,
            )::invoke,
            contentType = IndexedItemMapper(
                mapper = NullMapper,
                list = uiList,
            )::invoke,
        ) { index ->
            MemberItemContent(uiList).invoke(this, index)
        }
    }
}
