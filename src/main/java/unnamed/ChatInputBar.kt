/*
 * Draws the chat's input area as one column of up to three rows, and keeps no state of its own:
 * the caller owns the text, the attachment, the quick replies and the sending flag, and gets every
 * change back through the callbacks. The attachment row shows only while hasPendingImage is true,
 * and the quick-reply row only while the list is non-empty. The main row always holds three action
 * buttons, the text field, and a send or stop button. The enabled flag reaches only the text
 * field, so the other buttons stay clickable when it is false.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.IconButton
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import chat.anai.app.R

/**
 * The chat's input row: attachment chip and quick replies above, then attach / camera / voice,
 * the text field, and send (or stop while a reply is streaming).
 */
@Composable
fun ChatInputBar(
    onSendClick: () -> Unit,
    isPremium: Boolean,
    inputText: String,
    onInputChange: (String) -> Unit,
    onImeSend: () -> Unit,
    enabled: Boolean,
    isSending: Boolean,
    onStop: () -> Unit,
    onPickImage: () -> Unit,
    onTakePhoto: () -> Unit,
    quickReplies: List<String>,
    onQuickReply: (String) -> Unit,
    onDismissQuickReplies: () -> Unit,
    hasPendingImage: Boolean,
    pendingImageName: String,
    onClearPendingImage: () -> Unit,
    onVoiceInput: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().background(warmGlass.surface).padding(horizontal = 8.dp, vertical = 6.dp)) {
        if (hasPendingImage) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // A blank file name falls back to the generic attachment label, so the row never
                // shows empty text beside its clear button.
                Text(pendingImageName.ifBlank { stringResource(R.string.chat_attachment) }, color = warmGlass.textSecondary)
                LinearIconButton(Icons.Filled.Close, stringResource(R.string.chat_clear_attachment), onClearPendingImage)
            }
        }
        if (quickReplies.isNotEmpty()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The weight lets the chips take whatever width is left and scroll sideways, which
                // keeps the dismiss button pinned at the end however many replies there are.
                LazyRow(Modifier.weight(1f)) {
                    items(quickReplies) { reply -> AssistChip(onClick = { onQuickReply(reply) }, label = { Text(reply) }) }
                }
                LinearIconButton(Icons.Filled.Close, stringResource(R.string.dismiss_label), onDismissQuickReplies)
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            LinearIconButton(Icons.Filled.Add, stringResource(R.string.chat_attach), onPickImage)
            LinearIconButton(Icons.Filled.Face, stringResource(R.string.chat_take_photo), onTakePhoto)
            LinearIconButton(Icons.Filled.Mic, stringResource(R.string.chat_voice_input), onVoiceInput)
            // The field grows to at most five lines and shares the leftover width. The keyboard's
            // Send action calls onImeSend, which is a separate callback from the send button's
            // onSendClick.
            LinearTextField(
                inputText,
                onInputChange,
                Modifier.weight(1f),
                enabled = enabled,
                placeholder = stringResource(R.string.chat_input_hint),
                singleLine = false,
                maxLines = 5,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
                keyboardActions = KeyboardActions(onSend = { onImeSend() }),
            )
            // While a reply is sending, the stop button replaces the send button, so a second
            // message cannot be sent from this row until isSending turns false.
            if (isSending) {
                LinearIconButton(Icons.Filled.Stop, stringResource(R.string.chat_stop), onStop)
            } else {
                // The send icon is built from the current input text.
                IconButton(onClick = onSendClick) { SendIconContent(inputText).Content() }
            }
        }
    }
}
