package unnamed

/**
 * What the chat screen shows, combined by [ChatViewModel] from its flows (the first fifteen
 * fields, in that order) and from the persona and settings it observes.
 */
data class ChatUiState(
    val pendingImages: List<PendingImage> = emptyList(),
    val pendingFileUri: String? = null,
    val pendingFileName: String? = null,
    val isStreaming: Boolean = false,
    val creditExhausted: Boolean = false,
    val errorMessage: String? = null,
    val streamingText: String = "",
    val thinkingText: String = "",
    val pendingReplyText: String = "",
    val backgroundPath: String = "",
    val searchResults: List<ChatMessage> = emptyList(),
    val isSearching: Boolean = false,
    val searchTags: List<String> = emptyList(),
    val subtitle: String = "",
    val toolStatusText: String = "",
    val characterId: String = "",
    val characterName: String = "",
    val avatarPath: String = "",
    val userAvatarPath: String = "",
    val quickReplies: List<String> = emptyList(),
) {
    /** The first attachment waiting to be sent: an image, else the picked file. */
    val pendingImage: Any? get() = pendingImages.firstOrNull() ?: pendingFileUri

    val pendingImageName: String? get() = pendingFileName
}
