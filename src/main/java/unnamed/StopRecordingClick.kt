package unnamed

import chat.anai.app.domain.voice.VoiceCallManager

/**
 * Click handler that only delegates to voiceManager.stopRecording().
 */
internal class StopRecordingClick(
    private val voiceManager: VoiceCallManager
) {
    fun stopRecording() {
        voiceManager.stopRecording()
    }

    operator fun invoke() = stopRecording()
}
