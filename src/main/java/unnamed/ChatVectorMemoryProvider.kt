package unnamed

/**
 * Storage of the chat messages' embeddings (table message_embeddings), keyed by persona ([EntryRepository]
 * over RemoteCallHandler).
 */
interface ChatVectorMemoryProvider {
    /** How many embeddings a persona has. */
    suspend fun getByKey(key: String): Int

    /** The message ids that have an embedding for a persona. */
    suspend fun listByName(name: String): Set<Long>

    /** A persona's newest rows, at most [countLimit]. */
    suspend fun getPageEntries(mode: String, countLimit: Int): List<MessageEmbeddingRecord>

    suspend fun insertAll(entries: List<MessageEmbeddingRecord>)

    suspend fun saveEntry(entry: MessageEmbeddingRecord)

    suspend fun deleteByKeys(keys: List<Long>)
}
