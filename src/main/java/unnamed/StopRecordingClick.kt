package unnamed

import chat.anai.app.domain.voice.VoiceCallManager

/**
 * Click handler that only delegates to voiceManager.stopInput(): the call leaves input and listens again.
 */
internal class StopRecordingClick(
    private val voiceManager: VoiceCallManager
) {
    fun stopRecording() {
        voiceManager.stopInput()
    }

    operator fun invoke() = stopRecording()
}
