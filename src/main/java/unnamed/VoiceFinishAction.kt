package unnamed

import chat.anai.app.domain.voice.VoiceCallManager

internal class VoiceFinishAction(
    private val voiceCallManager: VoiceCallManager,
) : () -> Unit {

    override fun invoke() {
        // Ends the call through the manager's finish; no local state changes.
        voiceCallManager.finish()
    }
}
