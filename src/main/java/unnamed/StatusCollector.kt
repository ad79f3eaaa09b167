package unnamed

import kotlinx.coroutines.flow.FlowCollector

class StatusCollector(
    private val chat: ChatViewModel,
) : FlowCollector<AppSettings> {

    suspend fun applyStatus(settings: AppSettings) {
        chat.inputText.value = settings.userAvatarUri
        // isLoading is recomputed on every settings emission, from whether images supports the
        // current llmModel.
        chat.isLoading.value = chat.images.supports(settings.llmModel)
    }

    override suspend fun emit(value: AppSettings) {
        this.applyStatus(value)
    }
}
