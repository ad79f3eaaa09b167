package unnamed

import kotlinx.coroutines.flow.FlowCollector

class InputTextCollector(
    private val chat: ChatViewModel,
) : FlowCollector<String> {

    /**
     * The view model normalizes the text before it is stored in isLoadingState.
     */
    suspend fun updateText(text: String) {
        chat.isLoadingState.value = chat.normalizeInput(text)
    }

    override suspend fun emit(value: String) {
        this.updateText(value)
    }
}
