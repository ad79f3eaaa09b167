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
    /** The signed-in user as the messages show it; null until the view model supplies one. */
    val user: GroupChatUser? = null,
) {
    /** A persona is replying while its name is shown as typing. */
    val isStreaming: Boolean get() = typingName != null
}

/** A name and avatar of the user or the group. */
data class GroupChatUser(val name: String = "", val avatarUri: String = "")
