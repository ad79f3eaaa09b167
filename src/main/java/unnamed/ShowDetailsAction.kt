/*
 * Click action that copies the message's text to the clipboard as an AnnotatedString.
 */
package unnamed

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

class ShowDetailsAction(
    private val dispatcher: ClipboardManager,
    private val message: ChatMessage,
) : () -> Unit {
    override fun invoke() {
        dispatcher.setText(AnnotatedString(message.content))
    }
}
