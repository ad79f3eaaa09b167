package chat.anai.app.domain.skill.registry

import unnamed.ChatRepository
import unnamed.DiaryRepository
import unnamed.MemoryCoreRepository
import unnamed.MemoryRepository
import unnamed.NoteApi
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
 * persona, skillState, noteApi and modelName may be null.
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
    val noteApi: NoteApi? = null,
    /** Both default to 0 when omitted. Nothing in this class compares elapsedMs against budgetMs. */
    val elapsedMs: Long = 0L,
    val budgetMs: Long = 0L,
    val modelName: String? = null,
    val attempt: Int = 0,
    val sendSystemMessage: suspend (String) -> Unit,
)
