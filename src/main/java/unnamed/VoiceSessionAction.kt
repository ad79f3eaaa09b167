package unnamed

import chat.anai.app.domain.voice.VoiceCallManager

internal class VoiceSessionAction(
    private val voiceCallManager: VoiceCallManager,
) : () -> Unit {

    /**
     * Starts the call through the manager; this action holds no state itself.
     */
    override fun invoke() {
        voiceCallManager.start()
    }
}
