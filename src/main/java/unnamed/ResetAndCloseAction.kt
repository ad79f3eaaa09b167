/*
 * Callback with no arguments that hides the keyboard when a controller exists, then sends the
 * message.
 */
package unnamed

import androidx.compose.ui.platform.SoftwareKeyboardController

class ResetAndCloseAction(
    private val onDismiss: SoftwareKeyboardController?,
    private val viewModel: GroupChatViewModel,
) : () -> Unit {
    override fun invoke() {
        onDismiss?.hide()
        viewModel.sendMessage()
    }
}
