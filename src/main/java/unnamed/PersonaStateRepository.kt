/*
 * Declares the operations on a persona's evolving state. These read it once, watch it, or get one
 * created, save it whole or change only its mood or diary log, and append diary, stage, life and
 * conversation events. They also query the latest stage summaries, life summaries and logged
 * events. The one default method wraps getLegacyEvents' rows in GrowthEvent objects, so
 * implementations supply only that query.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * A persona's evolving state (mood, relationship stage, archives, summaries, event log);
 * PersonaStateRepository2 is the implementation.
 */
interface PersonaStateRepository {
    /**
     * Returns a non-null state, whereas observePersonaState's flow can emit null.
     */
    suspend fun getOrCreatePersonaState(personaId: String): PersonaState

    fun observePersonaState(personaId: String): Flow<PersonaState?>

    suspend fun savePersonaState(state: PersonaState)

    suspend fun appendDiaryEntry(personaId: String, text: String, diaryBase: Int)

    suspend fun recordConversationEvent(personaId: String, type: String, trigger: String, delta: String)

    suspend fun recordStageEvent(personaId: String, text: String, diaryBase: Int)

    suspend fun getStageSummaries(personaId: String, limit: Int): List<StageSummaryEntity>

    suspend fun recordLifeEvent(personaId: String, text: String, diaryBase: Int)

    suspend fun getLifeSummaries(personaId: String, limit: Int): List<LifeSummaryEntity>

    suspend fun getLegacyEvents(personaId: String, limit: Int): List<EventLogEntity>

    suspend fun loadPersonaState(personaId: String): PersonaState

    suspend fun updateMood(personaId: String, current: String, intensity: Int)

    suspend fun updateDiaryLog(personaId: String, diaryLog: String)

    /** The persona's latest growth-log events (stage changes, drifts, milestones…). */
    suspend fun getRecentGrowthEvents(personaId: String, limit: Int): List<GrowthEvent> =
        getLegacyEvents(personaId, limit).map(::GrowthEvent)
}
