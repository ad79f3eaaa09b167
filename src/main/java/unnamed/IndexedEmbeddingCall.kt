package unnamed

class IndexedEmbeddingCall(
    private val sender: MessageSender,
    private val text: String,
) {
    /**
     * Fetches up to 100 top entries for the same text on each call.
     */
    suspend fun invokeAt(i: Int) = sender.chatRepository.fetchTop(text, 100)
}
