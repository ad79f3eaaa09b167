/*
 * Loads older messages after a 500 ms wait, but only when the snackbar state is visible, more
 * messages remain and no load is already running.
 */
package unnamed

import androidx.compose.runtime.State
import kotlinx.coroutines.delay

/** 条件满足且仍有更多消息时，延迟后加载更早的消息 */
class InputFocusEffect(
    private val viewModel: GroupChatViewModel,
    private val snackbarState: State<Boolean>,
    private val uiState: State<GroupChatUiState>,
) {
    suspend operator fun invoke() {
        val snackbar = snackbarState.value
        if (!snackbar || !uiState.value.hasMore || uiState.value.isLoadingMore) return
        delay(500)
        // These checks repeat after the delay because the state may have changed while waiting.
        if (uiState.value.hasMore && !uiState.value.isLoadingMore) {
            viewModel.loadOlderMessages()
        }
    }
}
