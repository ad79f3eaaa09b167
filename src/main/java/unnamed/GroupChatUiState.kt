package unnamed

/** What the group chat screen shows; GroupChatViewModel combines it from its flows. */
data class GroupChatUiState(
    val messages: List<ChatMessage> = emptyList(),
    val personas: List<Persona> = emptyList(),
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasMore: Boolean = true,
    val inputText: String = "",
    val typingName: String? = null,
    val title: String = "",
    val summary: String = "",
)
