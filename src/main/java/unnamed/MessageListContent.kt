/*
 * Builds the message LazyColumn in a fixed order. A progress item comes first while older messages
 * load, then one item per message keyed by id, then an optional typing footer. All three read the
 * UI state afresh, so a reordering here changes where they appear.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope

/** 消息 LazyColumn 内容构建 */
class MessageListContent(
    private val state: BooleanState,
    private val viewModel: GroupChatViewModel,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        if (getUiState(state).isLoadingMore) {
            lazyColumn.item(
                content = GroupChatComposables.getItemProgressLambda(),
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
        // Both conditions must hold because FooterContent asserts that composableObj is not null.
        if (getUiState(state).isTyping && getUiState(state).composableObj != null) {
            lazyColumn.item {
                FooterContent(state).invoke(this)
            }
        }
    }
}
