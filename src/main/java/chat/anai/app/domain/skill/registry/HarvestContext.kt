package chat.anai.app.domain.skill.registry

import unnamed.ChatRepository
import unnamed.DiaryRepository
import unnamed.IntimacyEventRepository
import unnamed.MemoryCoreRepository
import unnamed.MemoryRepository
import unnamed.Persona
import unnamed.PersonaRepository
import unnamed.PersonaStateRepository
import unnamed.SettingsStore

/**
 * Context for passive skill harvest execution.
 * Contains the dependencies passive skills need.
 *
 * Kotlin form of HarvestContext.java (a decompiled Kotlin class): its skills call
 * sendSystemMessage as a suspend function, which a Java Function2 field does not offer.
 * ChatSkillProcessorImpl fills it from a SkillHarvestContext: skillState is the memory core,
 * toolSet the intimacy event log, sourceMessageStartId/EndId the turn's message range, modelName
 * the turn id and attempt the turn's LLM credits. persona, skillState, toolSet and modelName may be
 * null.
 */
class HarvestContext(
    val personaId: String,
    val persona: Persona?,
    val reply: String,
    val chatRepo: ChatRepository,
    val memoryRepo: MemoryRepository,
    val diaryRepo: DiaryRepository,
    val personaStateRepo: PersonaStateRepository,
    val personaRepo: PersonaRepository,
    val settingsStore: SettingsStore,
    val skillState: MemoryCoreRepository? = null,
    val toolSet: IntimacyEventRepository? = null,
    /** Both default to 0 when omitted. */
    val sourceMessageStartId: Long = 0L,
    val sourceMessageEndId: Long = 0L,
    val modelName: String? = null,
    val attempt: Int = 0,
    val sendSystemMessage: suspend (String) -> Unit,
)
