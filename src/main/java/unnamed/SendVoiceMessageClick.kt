/*
 * Sends the trimmed text of the input box through the voice call manager, then clears the box and
 * closes the panel.
 */
package unnamed

import androidx.compose.runtime.MutableState
import chat.anai.app.domain.voice.VoiceCallManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SendVoiceMessageClick(
    private val scope: CoroutineScope,
    private val input: MutableState<String>,
    private val voiceManager: VoiceCallManager,
    private val showPanel: MutableState<Boolean>
) {
    fun sendMessage() {
        // Trimming makes whitespace-only input count as empty, so nothing is sent and the box and
        // panel are left as they are.
        val currentText = readTextValue(input).trim()
        if (currentText.isNotEmpty()) {
            // launch returns at once, so the box is cleared and the panel closed before sendText
            // finishes, whatever its outcome.
            scope.launch {
                voiceManager.sendText(currentText)
            }
            writeTextValue(input, "")
            writeHangupFlag(showPanel, false)
        }
    }

    operator fun invoke() = sendMessage()
}
