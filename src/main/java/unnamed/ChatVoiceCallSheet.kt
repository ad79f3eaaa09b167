package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import chat.anai.app.domain.voice.VoiceCallManager

/**
 * The chat's voice call: while [visible], a call over [VoiceCallManager] shown by VoiceCallScreen. What is said
 * goes to the chat through [ChatViewModel.voiceCallSend] and its reply is spoken; leaving ends the call.
 */
@Composable
fun ChatVoiceCallSheet(
    visible: Boolean,
    characterName: String,
    viewModel: ChatViewModel,
    onDismiss: () -> Unit,
    avatarPath: String,
) {
    if (!visible) return
    val context = LocalContext.current
    val callManager = remember {
        VoiceCallManager(context.applicationContext, AudioOutputConfig()).apply {
            // The speech key is the settings' voice key, saved under "aliyun_qwen" (SettingsViewModel.saveSettings).
            speechApiKey = SettingsStore2(context.applicationContext).loadApiKeys()["aliyun_qwen"]
        }
    }
    DisposableEffect(callManager) {
        // voiceCallSend returns the last sentence; onReply hands in each one, and the call speaks them all.
        callManager.replyProvider = { text ->
            buildString { viewModel.voiceCallSend(text, onReply = { append(it) }) }.ifBlank { null }
        }
        callManager.startCall()
        onDispose { callManager.cancel(); viewModel.cancelVoiceCall(); viewModel.loadInitialMessages() }
    }
    VoiceCallScreen(callManager, characterName, avatarPath, onDismiss, onHangUp = onDismiss)
}
