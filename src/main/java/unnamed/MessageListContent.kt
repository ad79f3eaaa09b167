/*
 * Builds the message LazyColumn in a fixed order. A progress item comes first while older messages
 * load, then one item per message keyed by id, then an optional typing footer. All three read the
 * UI state afresh, so a reordering here changes where they appear.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

/** 消息 LazyColumn 内容构建 */
class MessageListContent(
    private val state: State<GroupChatUiState>,
    private val viewModel: GroupChatViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        if (getUiState(state).isLoadingMore) {
            lazyColumn.item(
                content = GroupChatComposables.INSTANCE.itemProgressLambda as @Composable LazyItemScope.() -> Unit,
            )
        }
        val uiList = getUiState(state).messages
        lazyColumn.items(
            count = uiList.size,
            key = ContentTypeMapper(
                mapper = ItemNameMapper,
                list = uiList,
            )::invoke,
            contentType = ItemKeyMapper(
                mapper = NullKeyMapper,
                list = uiList,
            )::invoke,
        ) { index ->
            ListItemContent(uiList, state, viewModel).invoke(this, index)
        }
        // Both conditions must hold because FooterContent asserts that typingName is not null.
        if (getUiState(state).isStreaming && getUiState(state).typingName != null) {
            lazyColumn.item {
                FooterContent(state).invoke(this)
            }
        }
    }
}
