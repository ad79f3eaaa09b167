package unnamed

/**
 * A persona's long-term memories (the memories table); MemoryCoreRepositoryImpl is the implementation.
 */
interface MemoryCoreRepository {
    suspend fun searchMemories(personaId: String, query: String, limit: Int): List<Memory>

    suspend fun getRecentMemories(personaId: String, limit: Int): List<Memory>

    suspend fun insertMemories(entities: List<ChartEntity>, personaId: String, timestamp: Long)

    suspend fun getMemoriesByUser(personaId: String): List<Memory>

    suspend fun searchMemoriesByRange(personaId: String, query: String, filter: String, limit: Int, offset: Int): List<Memory>

    suspend fun deleteMemories(ids: List<String>, personaId: String)

    suspend fun deleteMemory(personaId: String, memoryId: String, source: String)

    suspend fun updateMemoryTags(personaId: String, tags: List<String>): List<Memory>

    suspend fun clearMemories(personaId: String, source: String)

    suspend fun searchMemoriesPaged(personaId: String, query: String, limit: Int, offset: Int): List<Memory>

    suspend fun getMemoriesSince(personaId: String, since: Long, limit: Int): List<Memory>

    suspend fun updateMemory(personaId: String, memoryId: String, content: String)

    suspend fun getMemoryPage(personaId: String, page: Int, pageSize: Int): List<Memory>

    suspend fun searchMemoryWindow(personaId: String, query: String, offset: Int, limit: Int): List<Memory>

    suspend fun storeMemory(memory: Memory)

    suspend fun findByPersona(personaId: String): List<Memory>

    suspend fun updateEmbedding(id: String, personaId: String, embedding: String)

    /** Counts one more access of each memory, at [now]. */
    suspend fun touch(ids: List<String>, personaId: String, now: Long)

    /** Marks the claim memory [imprintId] as confirmed by the stored memory [memoryId]. */
    suspend fun linkImprint(imprintId: String, memoryId: String, personaId: String)

    /** Merges the memories [ids] into the first of them: the others are superseded by it. */
    suspend fun merge(ids: List<String>, personaId: String)
}
