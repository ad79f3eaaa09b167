package unnamed

import kotlinx.coroutines.flow.FlowCollector

class StateCollector(
    private val chat: ChatViewModel,
) : FlowCollector<ChatUiState> {

    /**
     * Publishes each combined state unchanged into the screen's state, replacing the previous one.
     */
    suspend fun applyState(state: ChatUiState) {
        chat._uiState.value = state
    }

    override suspend fun emit(value: ChatUiState) {
        this.applyState(value)
    }
}
