/*
 * Renders the conversation as a lazy column with the oldest message at the top. A history hint
 * comes first when more can load, then one row per message, then the streaming reply while
 * isTyping is true. Each row turns the item's copy, regenerate and forward callbacks into app
 * actions: the clipboard, onRetry, or the system share sheet. A long press on the row's box passes
 * the message to onDeleteMessage. The list state comes from the caller, which keeps control of the
 * scroll position.
 */
package unnamed

import android.content.Intent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import chat.anai.app.R

/**
 * The conversation, oldest at the top: a hint while older history can still load, one
 * [ChatMessageUi.ChatMessageItem] per message (long press deletes it), and the reply being typed.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChatMessageList(
    messages: List<ChatMessage>,
    listState: LazyListState,
    hasMoreHistory: Boolean,
    isTyping: Boolean,
    streamingText: String,
    isSending: Boolean,
    characterName: String,
    avatarPath: String,
    userAvatarPath: String,
    modifier: Modifier = Modifier,
    onDeleteMessage: (ChatMessage) -> Unit,
    onRetry: () -> Unit,
) {
    val clipboard = LocalClipboardManager.current
    val context = LocalContext.current
    LazyColumn(modifier, state = listState) {
        // The hint is shown only when there is at least one message, so an empty chat never shows
        // a loading line on its own.
        if (hasMoreHistory && messages.isNotEmpty()) {
            item {
                Box(Modifier.fillMaxWidth().padding(8.dp), contentAlignment = Alignment.Center) {
                    Text(stringResource(R.string.chat_loading_history), color = warmGlass.textSecondary)
                }
            }
        }
        // Keys are message ids, which lets rows keep their state when older history is inserted
        // above. Compose rejects duplicate keys, so the ids must be unique within the list.
        items(messages, key = { it.id }) { message ->
            Box(Modifier.combinedClickable(onClick = {}, onLongClick = { onDeleteMessage(message) })) {
                // The three lambdas follow ChatMessageItem's parameter order: copy, regenerate,
                // forward. Regenerate ignores the text and calls onRetry only when no reply is
                // being sent.
                ChatMessageUi.ChatMessageItem(
                    message, characterName, avatarPath, userAvatarPath,
                    { text: String -> clipboard.setText(AnnotatedString(text)) },
                    { _: String -> if (!isSending) onRetry() },
                    { text: String ->
                        context.startActivity(
                            Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    },
                )
            }
        }
        // The streaming row comes after every stored message, so it sits at the bottom while the
        // reply arrives.
        if (isTyping) {
            item { ChatMessageUi.StreamingMessageItem(streamingText, characterName, avatarPath) }
        }
    }
}
