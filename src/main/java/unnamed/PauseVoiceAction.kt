package unnamed

import androidx.compose.runtime.MutableState
import chat.anai.app.domain.voice.VoiceCallManager

internal class PauseVoiceAction(
    private val voiceCallManager: VoiceCallManager,
    private val hangupFlag: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // Clears hangupFlag (the open microphone) before muting; ResumeVoiceAction sets it back to true.
        hangupFlag.value = false
        voiceCallManager.setMuted(true)
    }
}
