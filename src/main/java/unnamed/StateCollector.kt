package unnamed

import kotlinx.coroutines.flow.FlowCollector

class StateCollector(
    private val chat: ChatViewModel,
) : FlowCollector<ChatUiState> {

    /**
     * Publishes each combined state unchanged into inputTextState, replacing the previous one.
     */
    suspend fun applyState(state: ChatUiState) {
        chat.inputTextState.value = state
    }

    override suspend fun emit(value: ChatUiState) {
        this.applyState(value)
    }
}
