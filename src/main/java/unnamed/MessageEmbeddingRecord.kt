package unnamed

import kotlinx.serialization.Serializable

/** One chat message's embedding (table message_embeddings) as a backup carries it. */
@Serializable
data class MessageEmbeddingRecord(
    val messageId: Long,
    val personaId: String,
    val role: String,
    val timestamp: Long,
    val contentSnippet: String,
    val embedding: String,
)

/** Maps a backup's embedding records to the rows that ChatVectorMemoryProvider stores. */
object EmbeddingMapper {
    fun toRecord(record: MessageEmbeddingRecord): MessageEmbeddingEntity =
        MessageEmbeddingEntity(record.messageId, record.personaId, record.role, record.timestamp, record.contentSnippet, record.embedding)
}
