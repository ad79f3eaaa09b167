/*
 * Copies each non-null persona into the chat's persona, name, avatar, background and Live2D model
 * state, and records a stat for the model's gender. Null personas are ignored. The shared started
 * flag means only the first non-null persona registers the skills and starts the agent workflow.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class SessionCollector(
    private val chat: ChatViewModel,
    private val started: Ref.BooleanRef,
) : FlowCollector<Persona?> {

    suspend fun applySession(persona: Persona?) {
        if (persona != null) {
            chat._persona.value = persona
            chat._characterName.value = persona.name
            chat._avatarPath.value = persona.avatarUri
            chat._backgroundFile.value = persona.chatBackgroundUri
            chat._live2dModelKey.value = AvatarCatalog2.INSTANCE.parseLive2dModel(persona.vibe) ?: ""
            // Reads back the key just stored; when no catalog model matches it, the gender is null
            // and the stat is recorded as none.
            val entry = AvatarCatalog.getModels().find { it.key == chat._live2dModelKey.value }
            modelTracker.record(entry?.gender)
            if (!started.element) {
                started.element = true
                chat.registerChatSkills.registerAll()
                // The persona's agent workflow tools.
                chat.registerPersonaSkills.startAgentWorkflow(chat.personaId, persona)
            }
        }
    }

    override suspend fun emit(value: Persona?) {
        this.applySession(value)
    }
}

/** Counts the chats opened by their Live2D model's gender, in the daily analytics stats. */
internal object modelTracker {
    fun record(gender: String?) = Analytics.recordStat("chat_model_${gender ?: "none"}")
}
