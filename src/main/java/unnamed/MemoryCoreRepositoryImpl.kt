/*
 * Forwards persona-scoped memory reads, writes and deletes to the DAO, and maps every returned row
 * to a domain memory through MemoryMapper. Only storeMemory adds logic. When a memory arrives
 * without an embedding and the embedder reports itself available, it computes one from the
 * content, then converts the memory to an entity and stores it. Embedding errors are logged, and
 * the memory is still stored with a null embedding.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException

/**
 * Implementation of [MemoryCoreRepository] that delegates to [MemoryDao2].
 *
 * When no custom [TextEmbedder] is supplied, uses [EmbeddingService].
 */
class MemoryCoreRepositoryImpl(
    private val dao: MemoryDao2,
    private val embeddingService: TextEmbedder = EmbeddingService,
) : MemoryCoreRepository {
    companion object

    // Embeds the first 512 characters of the text as "[v1,v2,...]", or null when that is not possible.
    private suspend fun embedMemory(text: String): String? = try {
        val truncatedText = text.take(512)
        // Only the first 512 characters are embedded, so a 1000-character text uses just its
        // prefix. A result shorter than 2 characters, such as "a" or an empty string, yields null
        // without calling the embedder.
        if (truncatedText.length < 2) {
            null
        } else {
            val embedding = embeddingService.embed(truncatedText)
            if (embedding.isEmpty()) {
                null
            } else {
                // An embedding of 0.1 and 0.2 becomes "[0.1,0.2]", with no spaces.
                embedding.joinToString(prefix = "[", separator = ",", postfix = "]")
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any other exception from the embedder is swallowed here, so storeMemory goes on to store the
        // memory rather than failing.
        AppLogger.warn("MemoryCoreRepository", "Failed to compute memory embedding", e)
        null
    }

    override suspend fun searchMemories(personaId: String, query: String, limit: Int) =
        dao.searchMemories(personaId, query, limit).map { MemoryMapper.toMemory(it) }

    override suspend fun getRecentMemories(personaId: String, limit: Int) =
        dao.getRecentMemories(personaId, limit).map { MemoryMapper.toMemory(it) }

    override suspend fun insertMemories(entities: List<ChartEntity>, personaId: String, timestamp: Long) {
        dao.insertMemories(entities, personaId, timestamp)
    }

    override suspend fun getMemoriesByUser(personaId: String) =
        dao.getMemoriesByUser(personaId).map { MemoryMapper.toMemory(it) }

    override suspend fun searchMemoriesByRange(
        personaId: String,
        query: String,
        filter: String,
        limit: Int,
        offset: Int,
    ) = dao.searchMemoriesByRange(personaId, query, filter, limit, offset).map { MemoryMapper.toMemory(it) }

    override suspend fun deleteMemories(ids: List<String>, personaId: String) {
        // An empty id list returns without reaching the DAO.
        if (ids.isEmpty()) return
        dao.deleteMemories(ids, personaId)
    }

    override suspend fun deleteMemory(personaId: String, memoryId: String, source: String) {
        dao.deleteMemory(personaId, memoryId, source)
    }

    override suspend fun updateMemoryTags(personaId: String, tags: List<String>) =
        dao.updateMemoryTags(personaId, tags).map { MemoryMapper.toMemory(it) }

    override suspend fun clearMemories(personaId: String, source: String) {
        dao.clearMemories(personaId, source)
    }

    override suspend fun searchMemoriesPaged(personaId: String, query: String, limit: Int, offset: Int) =
        dao.searchMemoriesPaged(personaId, query, limit, offset).map { MemoryMapper.toMemory(it) }

    override suspend fun getMemoriesSince(personaId: String, since: Long, limit: Int) =
        dao.getMemoriesSince(personaId, since, limit).map { MemoryMapper.toMemory(it) }

    override suspend fun updateMemory(personaId: String, memoryId: String, content: String) {
        dao.updateMemory(personaId, memoryId, content)
    }

    override suspend fun getMemoryPage(personaId: String, page: Int, pageSize: Int) =
        dao.getMemoryPage(personaId, page, pageSize).map { MemoryMapper.toMemory(it) }

    override suspend fun searchMemoryWindow(personaId: String, query: String, offset: Int, limit: Int) =
        dao.searchMemoryWindow(personaId, query, offset, limit).map { MemoryMapper.toMemory(it) }

    override suspend fun storeMemory(memory: Memory) {
        // A memory that already has an embedding is stored unchanged, and is never re-embedded.
        val storedMemory = if (memory.embedding == null && embeddingService.isAvailable()) {
            // If embedMemory returns null, the fallback is the memory's own embedding, which is
            // null on this path.
            MemoryMapper.toEntity(memory).copy(embedding = embedMemory(memory.content) ?: memory.embedding)
        } else MemoryMapper.toEntity(memory)
        dao.storeMemory(storedMemory)
    }

    override suspend fun findByPersona(personaId: String) = dao.findByPersona(personaId).map { MemoryMapper.toMemory(it) }

    override suspend fun updateEmbedding(id: String, personaId: String, embedding: String) {
        dao.updateEmbedding(id, personaId, embedding)
    }

    override suspend fun touch(ids: List<String>, personaId: String, now: Long) {
        if (ids.isNotEmpty()) dao.touch(ids, personaId, now)
    }

    override suspend fun linkImprint(imprintId: String, memoryId: String, personaId: String) {
        dao.linkImprint(imprintId, memoryId, personaId)
    }

    override suspend fun merge(ids: List<String>, personaId: String) {
        dao.merge(ids, personaId)
    }
}
