package unnamed

import chat.anai.app.domain.voice.VoiceCallManager

internal class VoiceSessionAction(
    private val voiceCallManager: VoiceCallManager,
) : () -> Unit {

    /**
     * Hold-to-talk pressed: starts talking through the manager; this action holds no state itself.
     */
    override fun invoke() {
        voiceCallManager.startTalking()
    }
}
