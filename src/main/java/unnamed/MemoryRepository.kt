/*
 * Declares the suspend operations callers use on a persona's memories: saving; listing by type,
 * recency, tags, time or page; searching with or without a type; editing content; marking memories
 * accessed or superseded; and deleting one or many. Every call except save is scoped by a persona
 * id.
 */
package unnamed

/**
 * A persona's long-term memories; LocalRepository is the implementation.
 */
interface MemoryRepository {
    suspend fun save(memory: Memory)

    suspend fun getByType(personaId: String, type: String, limit: Int): List<Memory>

    suspend fun getRecent(personaId: String, limit: Int): List<Memory>

    suspend fun markAccessed(ids: List<String>, personaId: String, timestamp: Long)

    suspend fun getAll(personaId: String): List<Memory>

    suspend fun searchByType(personaId: String, query: String, type: String, limit: Int, offset: Int): List<Memory>

    suspend fun deleteAll(ids: List<String>, personaId: String)

    suspend fun updateContent(id: String, personaId: String, content: String)

    suspend fun getByTags(personaId: String, tags: List<String>): List<Memory>

    suspend fun delete(id: String, personaId: String)

    suspend fun search(personaId: String, query: String, limit: Int, offset: Int): List<Memory>

    suspend fun getSince(personaId: String, since: Long, limit: Int): List<Memory>

    /**
     * [id] names the memory being replaced, and [supersededBy] the memory that replaces it.
     */
    suspend fun markSuperseded(id: String, supersededBy: String, personaId: String)

    suspend fun getPage(personaId: String, limit: Int, offset: Int): List<Memory>

    suspend fun getPageByType(personaId: String, type: String, limit: Int, offset: Int): List<Memory>
}
