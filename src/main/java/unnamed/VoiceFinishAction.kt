package unnamed

import chat.anai.app.domain.voice.VoiceCallManager

internal class VoiceFinishAction(
    private val voiceCallManager: VoiceCallManager,
) : () -> Unit {

    override fun invoke() {
        // Hold-to-talk released: the manager sends what was heard; no local state changes.
        voiceCallManager.finishTalking()
    }
}
