package unnamed

import chat.anai.app.domain.voice.VoiceCallManager

internal class VoiceResetAction(
    private val voiceCallManager: VoiceCallManager,
) : () -> Unit {

    override fun invoke() {
        // Hold-to-talk abandoned: forwards to the manager's cancel; no local state is touched here.
        voiceCallManager.cancelTalking()
    }
}
