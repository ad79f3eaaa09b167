package unnamed

import kotlinx.coroutines.flow.update

class MessageSentHandler(
    private val chat: ChatViewModel,
) : (ChatMessage) -> Unit {

    /**
     * Clears the saved draft, the attachments and the search first, then appends the sent message
     * to the end of the message list.
     */
    fun onMessageSent(message: ChatMessage) {
        chat.persistDraft("")
        chat._pendingFileUri.value = null
        chat._pendingFileName.value = null
        chat._pendingImages.value = kotlin.collections.emptyList()
        chat._searchResults.value = kotlin.collections.emptyList()
        chat._tags.value = kotlin.collections.emptyList()
        chat._messages.update { old -> old + message }
    }

    override fun invoke(p1: ChatMessage) {
        this.onMessageSent(p1)
    }
}
