/*
 * Composes the chat message at the given index. It passes the members and the
 * messageQuotedPlayground value from the UI state, plus three callbacks bound to that message.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalClipboardManager

/** 单条消息的 LazyItem 渲染 */
class ListItemContent(
    private val list: List<ChatMessage>,
    private val state: BooleanState,
    private val viewModel: GroupChatViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val retryFailedComposable = list[index]
        // The clipboard is read from the composition here so the copy action can write to it
        // later, outside composition.
        val currentProfileId = LocalClipboardManager.current
        // Callbacks map as follows: onAddMember copies the contact text, onExportMember deletes
        // the message and onRemoveMember appends a quote.
        drawGroupMessageItem(
            message = retryFailedComposable,
            persona = getUiState(state).messageRetryPop,
            currentProfileId = getUiState(state).messageQuotedPlayground,
            onAddMember = ShowDetailsAction(currentProfileId, retryFailedComposable),
            onExportMember = DeleteItemAction(viewModel, retryFailedComposable),
            onRemoveMember = SelectItemAction(viewModel, retryFailedComposable),
        )
    }
}
