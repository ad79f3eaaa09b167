package unnamed

/**
 * One row of the message_embeddings table (columns as AnaiDatabase_Impl creates them); the
 * embedding is kept as text.
 */
data class MessageEmbeddingEntity(
    val messageId: Long,
    val personaId: String,
    val role: String,
    val timestamp: Long,
    val contentSnippet: String,
    val embedding: String,
)
