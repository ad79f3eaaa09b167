package unnamed

import kotlinx.coroutines.flow.FlowCollector

class InputTextCollector(
    private val chat: ChatViewModel,
) : FlowCollector<String> {

    /**
     * The view model normalizes the text before it is stored as the streaming text.
     */
    suspend fun updateText(text: String) {
        chat._streamingText.value = chat.truncateForDisplay(text)
    }

    override suspend fun emit(value: String) {
        this.updateText(value)
    }
}
