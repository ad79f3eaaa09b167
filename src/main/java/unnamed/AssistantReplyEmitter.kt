/*
 * Records assistant replies: the text is saved through the chat repository first, then sent on the
 * reply channel as an assistant message event.
 */
package unnamed

import kotlinx.coroutines.channels.SendChannel

class AssistantReplyEmitter(
    private val orchestrator: ChatOrchestrator,
    private val chatId: String,
    private val replyChannel: SendChannel<ChatIntent>
) {
    suspend fun invokeWithText(text: String) {
        // Saving first supplies the id that the emitted message carries.
        val assistantMessageId = orchestrator.chatRepo.sendMessage(chatId, text, isFromUser = false)
        val assistantMessage = ChatMessage(
            assistantMessageId,
            MessageRole.ASSISTANT,
            text,
            WallClock.now(),
            false, null, false, chatId, false, null,
        )
        replyChannel.send(ChatIntent.MessageEvent(assistantMessage))
    }
}
