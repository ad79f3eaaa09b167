package unnamed

import kotlinx.coroutines.flow.FlowCollector

class LoadingCollector(
    private val chat: ChatViewModel,
) : FlowCollector<Boolean> {

    /**
     * Writes each streaming flag into the chat's loading state, overwriting the previous value.
     */
    suspend fun updateLoading(loading: Boolean) {
        chat._isLoading.value = loading
    }

    override suspend fun emit(value: Boolean) {
        this.updateLoading(value)
    }
}
