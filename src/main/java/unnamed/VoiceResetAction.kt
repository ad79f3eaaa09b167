package unnamed

import chat.anai.app.domain.voice.VoiceCallManager

internal class VoiceResetAction(
    private val voiceCallManager: VoiceCallManager,
) : () -> Unit {

    override fun invoke() {
        // Forwards to the manager's reset; no local state is touched here.
        voiceCallManager.reset()
    }
}
