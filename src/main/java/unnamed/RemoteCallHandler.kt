package unnamed

/**
 * Room DAO of message_embeddings; MessageEmbeddingDao is its generated implementation. Written in
 * Kotlin beside RemoteCallHandler.java because EntryRepository.kt calls these members as suspend
 * functions, which a Java interface cannot declare.
 */
interface RemoteCallHandler {
    /** Inserts or replaces one embedding. */
    suspend fun handleRequest(entity: MessageEmbeddingEntity)

    /** Inserts or replaces a list of embeddings. */
    suspend fun handleListResult(items: List<MessageEmbeddingEntity>)

    /** Counts the embeddings of a persona. */
    suspend fun handleString(personaId: String): Int

    /** The message ids that have an embedding for a persona. */
    suspend fun handleStringResult(personaId: String): List<Long>

    /** Deletes the embeddings of the given message ids. */
    suspend fun handleList(messageIds: List<Long>)

    /** The newest embeddings of a persona, at most limit. */
    suspend fun handleIndexedString(personaId: String, limit: Int): List<MessageEmbeddingRow>
}
