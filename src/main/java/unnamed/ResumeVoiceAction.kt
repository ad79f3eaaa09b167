package unnamed

import chat.anai.app.domain.voice.VoiceCallManager

internal class ResumeVoiceAction(
    private val voiceCallManager: VoiceCallManager,
    private val hangupFlag: MutableValueState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // Sets hangupFlag true before resuming; PauseVoiceAction clears it again.
        hangupFlag.value = true
        voiceCallManager.resume()
    }
}
