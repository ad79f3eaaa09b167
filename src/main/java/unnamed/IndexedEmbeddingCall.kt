package unnamed

class IndexedEmbeddingCall(
    private val sender: SendMessagePipeline,
    private val text: String,
) {
    /**
     * Fetches up to 100 of the newest messages of the chat named by text on each call.
     */
    suspend fun invokeAt(i: Int) = sender.chatRepo.getLatestMessages(text, 100)
}
