package unnamed

import kotlinx.serialization.Serializable

/** One chat message's embedding (table message_embeddings), as the vector memory and backups carry it. */
@Serializable
data class MessageEmbeddingRecord(
    val messageId: Long,
    val personaId: String,
    val role: String,
    val timestamp: Long,
    val contentSnippet: String,
    val embedding: String,
)

/** The stored row of an embedding (EntryRepository). */
fun MessageEmbeddingRecord.toEntity(): MessageEmbeddingEntity =
    MessageEmbeddingEntity(messageId, personaId, role, timestamp, contentSnippet, embedding)

/** A row read back without its persona: EntryRepository sets the persona it asked for. */
fun MessageEmbeddingRow.toEntry(): MessageEmbeddingRecord =
    MessageEmbeddingRecord(messageId, "", role, timestamp, contentSnippet, embedding)
