/*
 * Merges fifteen flows into one chat UI state whenever any of them emits, reading each value by
 * its position. The array order must match the casts, from index 0 (pending images) to index 14
 * (tool status text); a wrong order or type throws a cast exception.
 */
package unnamed

fun combineChatUiState(
    flows: Array<kotlinx.coroutines.flow.Flow<Any?>>,
): kotlinx.coroutines.flow.Flow<ChatUiState> =
    kotlinx.coroutines.flow.combine(flows.toList()) { values -> ChatUiState(
        pendingImages = values[0] as List<PendingImage>,
        pendingFileUri = values[1] as String?,
        pendingFileName = values[2] as String?,
        isStreaming = values[3] as Boolean,
        creditExhausted = values[4] as Boolean,
        errorMessage = values[5] as String?,
        streamingText = values[6] as String,
        thinkingText = values[7] as String,
        pendingReplyText = values[8] as String,
        backgroundPath = values[9] as String,
        searchResults = values[10] as List<ChatMessage>,
        isSearching = values[11] as Boolean,
        searchTags = values[12] as List<String>,
        subtitle = values[13] as String,
        toolStatusText = values[14] as String,
    ) }
