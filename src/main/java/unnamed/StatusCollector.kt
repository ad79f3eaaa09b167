package unnamed

import kotlinx.coroutines.flow.FlowCollector

class StatusCollector(
    private val chat: ChatViewModel,
) : FlowCollector<AppSettings> {

    suspend fun applyStatus(settings: AppSettings) {
        chat._userAvatarPath.value = settings.userAvatarUri
        // Recomputed on every settings emission, from whether the current llmModel reads images.
        chat._supportsImages.value = chat.isVisionModel.isVisionModel(settings.llmModel)
    }

    override suspend fun emit(value: AppSettings) {
        this.applyStatus(value)
    }
}
