/*
 * Persona reads come as one-shot suspend calls or as Flows that keep emitting while collected.
 * Writes go through whole-row insert and update, or targeted updates of intimacy, image URIs and
 * vibe. Each delete method keys another table's rows by personaId. runPersonaTransaction chains
 * all of those deletes and ends with the personas row itself.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Room DAO of the personas table; PersonaDaoImpl is its generated implementation. The delete
 * methods clear one table's rows of a persona, and runPersonaTransaction (run by the
 * implementation inside one transaction) uses them to remove a persona with everything it owns.
 */
interface ItemDao {
    /**
     * Streams the whole table for observers; use getAllPersonasOnce for a single snapshot read.
     */
    fun getAll(): Flow<List<ItemEntity>>

    suspend fun getAllPersonasOnce(): List<ItemEntity>

    /**
     * Null when no row has this id.
     */
    suspend fun getPersonaById(id: String): ItemEntity?

    fun observePersonaById(id: String): Flow<ItemEntity?>

    suspend fun insertPersona(itemEntity: ItemEntity)

    suspend fun updatePersona(itemEntity: ItemEntity)

    /**
     * Removes only the personas row; rows in the other tables stay unless runPersonaTransaction is
     * used.
     */
    suspend fun deletePersona(id: String)

    suspend fun incrementIntimacy(id: String, score: Int, updatedAt: Long)

    suspend fun updateImageUris(personaId: String, avatarUri: String, chatBackgroundUri: String, diaryBackgroundUri: String)

    suspend fun updateVibe(id: String, vibe: String, updatedAt: Long)

    suspend fun deleteChatMessages(personaId: String)

    suspend fun deleteDiaryEntries(personaId: String)

    suspend fun deletePersonaState(personaId: String)

    suspend fun deleteMemories(personaId: String)

    suspend fun deleteMemoryFragments(personaId: String)

    suspend fun deleteMessageEmbeddings(personaId: String)

    suspend fun deleteIntimacyEvents(personaId: String)

    suspend fun deleteEventLog(personaId: String)

    suspend fun deleteTimelineEvents(personaId: String)

    suspend fun deleteLifeEvents(personaId: String)

    suspend fun deleteLifeSummaries(personaId: String)

    suspend fun deleteStageSummaries(personaId: String)

    suspend fun deleteWeeklyReports(personaId: String)

    suspend fun deleteSocialMemories(personaId: String)

    suspend fun deleteAgentSessions(personaId: String)

    suspend fun deleteRelationshipConfirmations(personaId: String)

    suspend fun deleteUserBehaviorPatterns(personaId: String)

    suspend fun deletePreferences(personaId: String)

    suspend fun deleteProactiveMessages(personaId: String)

    suspend fun deleteProactivePlans(personaId: String)

    /**
     * Clears each dependent table before deletePersona, so the persona row is removed last. If a
     * delete throws, the remaining steps do not run. A new persona-owned table needs its delete
     * added to this list.
     */
    suspend fun runPersonaTransaction(id: String) {
        deleteChatMessages(id)
        deleteDiaryEntries(id)
        deletePersonaState(id)
        deleteMemories(id)
        deleteMemoryFragments(id)
        deleteMessageEmbeddings(id)
        deleteIntimacyEvents(id)
        deleteEventLog(id)
        deleteTimelineEvents(id)
        deleteLifeEvents(id)
        deleteLifeSummaries(id)
        deleteStageSummaries(id)
        deleteWeeklyReports(id)
        deleteSocialMemories(id)
        deleteAgentSessions(id)
        deleteRelationshipConfirmations(id)
        deleteUserBehaviorPatterns(id)
        deletePreferences(id)
        deleteProactiveMessages(id)
        deleteProactivePlans(id)
        // Runs after every dependent table is cleared, so the row goes only once its owned rows
        // are gone.
        deletePersona(id)
    }
}
