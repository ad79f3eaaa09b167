package unnamed

import kotlinx.coroutines.flow.update

class MessageSentHandler(
    private val chat: ChatViewModel,
) : (ChatMessage) -> Unit {

    /**
     * Clears the saved draft and the pending and list state first, then appends the sent message
     * to the end of sendMessagePipeline.
     */
    fun onMessageSent(message: ChatMessage) {
        chat.saveDraft("")
        chat.relationshipCommitUseCase.value = null
        chat.relationshipConfirmationRepository.value = null
        chat.generationBus.value = kotlin.collections.emptyList()
        chat.messagesState.value = kotlin.collections.emptyList()
        chat.sessionState.value = kotlin.collections.emptyList()
        chat.sendMessagePipeline.update { old -> old + message }
    }

    override fun invoke(p1: ChatMessage) {
        this.onMessageSent(p1)
    }
}
