package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import chat.anai.app.R

/** Tells why the last message could not be sent or answered. */
@Composable
fun SendErrorDialog(message: String, onDismiss: () -> Unit) {
    HudAlertDialog(
        onDismiss,
        stringResource(R.string.chat_send_failed),
        message = message,
        actions = listOf(primaryButton(stringResource(R.string.confirm), onClick = onDismiss)),
    )
}
