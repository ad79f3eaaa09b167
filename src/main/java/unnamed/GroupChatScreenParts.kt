package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.StateFlow
import java.text.SimpleDateFormat
import java.util.Locale

// The names GroupChatScreen.kt (the group chat page, route group_chat/{personaIds}) uses for the
// view model's, the dialog helpers' and the persona's members, each a one-line call of the real one.

/** The send error shown in the dialog (GroupChatViewModel.dialogState). */
val GroupChatViewModel.dialogMessage: StateFlow<String?> get() = dialogState

/** Whether a reply is streaming (GroupChatViewModel.isStreamingState). */
val GroupChatViewModel.isStreaming: StateFlow<Boolean> get() = isStreamingState

fun GroupChatViewModel.clearSendError() = clearDialogMessage()

fun GroupChatViewModel.updateInput(text: String) = setInputText(text)

fun hudCancelButton(text: String, onClick: () -> Unit) = cancelButton(text, onClick = onClick)

fun hudDestructiveButton(text: String, onClick: () -> Unit) = destructiveButton(text, onClick = onClick)

/** The persona's avatar file. */
val Persona.avatarPath: String get() = avatarUri

/** Message bubbles of the group chat. */
val BubbleShape: Shape = RoundedCornerShape(16.dp)

/** Member chips of the group chat. */
val ChipShape: Shape = chipShape()

/** A glass panel: the theme's glass surface with its border, in [shape]. */
fun Modifier.warmGlassPanel(shape: Shape): Modifier = composed {
    background(warmGlass.surface, shape).border(1.dp, warmGlass.border, shape)
}

object TimeFormats {
    /** Time of a chat message, e.g. 14:05. */
    val messageTime = SimpleDateFormat("HH:mm", Locale.getDefault())
}
