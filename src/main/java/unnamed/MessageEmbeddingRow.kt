package unnamed

/**
 * The columns of message_embeddings that RemoteCallHandler.handleIndexedString reads back.
 */
data class MessageEmbeddingRow(
    val messageId: Long,
    val role: String,
    val timestamp: Long,
    val contentSnippet: String,
    val embedding: String,
)
