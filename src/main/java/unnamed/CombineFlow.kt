package unnamed

/**
 * Flow order is positional. Index i must match the cast below, and at least 15 flows are required.
 * A wrong type throws ClassCastException, and nothing is emitted until every flow has emitted
 * once.
 */
fun combineChatUiState(
    flows: Array<kotlinx.coroutines.flow.Flow<Any?>>,
): kotlinx.coroutines.flow.Flow<ChatUiState> =
    kotlinx.coroutines.flow.combine(flows.toList()) { values -> ChatUiState(
        selectedImages = values[0] as List<PendingImage>,
        selectedFileNames = values[1] as String?,
        isLoading = values[2] as String?,
        isSending = values[3] as Boolean,
        isKeyValid = values[4] as Boolean,
        importProgress = values[5] as String?,
        importResult = values[6] as String,
        failedApiKeys = values[7] as String,
        renameResult = values[8] as String,
        editingRegenMessage = values[9] as String,
        editingBackTrigger = values[10] as List<ChatMessage>,
        hasUnreadFuture = values[11] as Boolean,
        streamingPairs = values[12] as List<String>,
        streamingOwnerKey = values[13] as String,
        streamingPartial = values[14] as String,
    ) }
