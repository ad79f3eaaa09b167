/*
 * Appends each message to the end of the chat's list, with no check for duplicate ids.
 */
package unnamed

import kotlinx.coroutines.flow.update

class MessageAppender(
    private val chat: ChatViewModel,
) : (ChatMessage) -> Unit {

    fun appendMessage(message: ChatMessage) {
        chat._messages.update { old -> old + message }
    }

    override fun invoke(p1: ChatMessage) {
        this.appendMessage(p1)
    }
}
