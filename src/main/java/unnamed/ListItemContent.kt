/*
 * Composes the chat message at the given index. It passes the members and the user's avatar
 * from the UI state, plus three callbacks bound to that message.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.platform.LocalClipboardManager

/** 单条消息的 LazyItem 渲染 */
class ListItemContent(
    private val list: List<ChatMessage>,
    private val state: State<GroupChatUiState>,
    private val viewModel: GroupChatViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val retryFailedComposable = list[index]
        // The clipboard is read from the composition here so the copy action can write to it
        // later, outside composition.
        val currentProfileId = LocalClipboardManager.current
        // Callbacks map as follows: onCopy copies the message text, onDelete deletes the message
        // and onQuote appends a quote.
        GroupMessageItem(
            message = retryFailedComposable,
            personas = getUiState(state).personas,
            userAvatarPath = getUiState(state).user?.avatarUri ?: "",
            onCopy = ShowDetailsAction(currentProfileId, retryFailedComposable),
            onDelete = DeleteItemAction(viewModel, retryFailedComposable),
            onQuote = SelectItemAction(viewModel, retryFailedComposable),
        )
    }
}
