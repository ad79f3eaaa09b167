package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class SessionCollector(
    private val chat: ChatViewModel,
    private val started: Ref.BooleanRef,
) : FlowCollector<Persona?> {

    /**
     * A null persona leaves all state untouched.
     */
    suspend fun applySession(persona: Persona?) {
        if (persona != null) {
            chat.personaId.value = persona
            chat.cachedProfile.value = persona.name
            chat.personaKey.value = persona.avatarUri
            chat.usageReminderGenerator.value = persona.chatBackgroundUri
            // If the vibe cannot be parsed, the key becomes "". An entry not found in the catalog
            // records a null gender.
            chat.uiState.value = AvatarCatalog.parseLive2dModel(persona.vibe) ?: ""
            val entry = AvatarCatalog.models.find { it.key == chat.uiState.value }
            modelTracker.record(entry?.gender)
            // started persists across emissions, so the refresh and prompt build run only for the
            // first non-null persona.
            if (!started.element) {
                started.element = true
                chat.isVisionModel.refresh()
                chat.buildArchivePromptBlock.build(chat.resolveLlmConfig, persona)
            }
        }
    }

    override suspend fun emit(value: Persona?) {
        this.applySession(value)
    }
}
