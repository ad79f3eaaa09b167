package unnamed

/** Storage of the chat messages' embeddings (table message_embeddings). */
interface ChatVectorMemoryProvider {
    suspend fun save(records: List<MessageEmbeddingEntity>)

    /** A persona's newest rows, at most [limit]. */
    suspend fun load(personaId: String, limit: Int): List<MessageEmbeddingRow>

    suspend fun remove(messageIds: List<Long>)
}

class ChatVectorMemoryProviderImpl(private val dao: RemoteCallHandler) : ChatVectorMemoryProvider {
    override suspend fun save(records: List<MessageEmbeddingEntity>) = dao.handleListResult(records)

    override suspend fun load(personaId: String, limit: Int): List<MessageEmbeddingRow> =
        dao.handleIndexedString(personaId, limit)

    override suspend fun remove(messageIds: List<Long>) = dao.handleList(messageIds)
}
