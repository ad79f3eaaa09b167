package unnamed

class AssistantReplyEmitter(
    private val orchestrator: ChatOrchestrator,
    private val chatId: String,
    private val replyChannel: ReplyChannel
) {
    suspend fun invokeWithText(text: String) {
        val assistantMessageId = orchestrator.chatRepo.sendMessage(chatId, text, storeCard = false)
        val assistantMessage = ChatMessage(
            id = assistantMessageId,
            role = MessageRole.ASSISTANT,
            content = text,
            timestamp = TimeProvider.currentTimeMillis()
        )
        // Emitted only after the repository send returns, so the event carries the stored message
        // id; the timestamp is local.
        replyChannel.send(ChatIntent.MessageEvent(assistantMessage))
    }
}
