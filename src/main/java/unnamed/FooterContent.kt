/*
 * Draws the typing indicator for the speaker and members held in the UI state.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

class FooterContent(
    private val state: State<GroupChatUiState>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Throws if composableObj is null; MessageListContent adds this item only after checking
        // that it is set.
        val speaker = getUiState(state).typingName!!
        TypingIndicator(speaker, getUiState(state).personas)
    }
}
