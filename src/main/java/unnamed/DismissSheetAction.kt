/*
 * Keyboard action handler that hides the soft keyboard and then sends the message.
 */
package unnamed

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController

/** 收起键盘并发送消息 */
class DismissSheetAction(
    private val onDismiss: SoftwareKeyboardController?,
    private val viewModel: GroupChatViewModel,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(state: KeyboardActionScope) {
        // The controller may be null; in that case the keyboard stays as it is and the message is
        // still sent.
        onDismiss?.hide()
        viewModel.sendMessage()
    }
}
