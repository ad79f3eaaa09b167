package unnamed

import androidx.compose.runtime.MutableState
import chat.anai.app.domain.voice.VoiceCallManager

internal class ResumeVoiceAction(
    private val voiceCallManager: VoiceCallManager,
    private val hangupFlag: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // Sets hangupFlag (the open microphone) true before unmuting; PauseVoiceAction clears it again.
        hangupFlag.value = true
        voiceCallManager.setMuted(false)
    }
}
