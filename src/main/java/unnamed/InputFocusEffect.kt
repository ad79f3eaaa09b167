/*
 * Loads older messages after a 500 ms wait, but only when the snackbar state is visible, more
 * messages remain and no load is already running.
 */
package unnamed

import kotlinx.coroutines.delay

/** 条件满足且仍有更多消息时，延迟后加载更早的消息 */
class InputFocusEffect(
    private val viewModel: GroupChatViewModel,
    private val snackbarState: BooleanState,
    private val uiState: BooleanState,
) {
    suspend operator fun invoke() {
        val snackbar = VisibilityState.isVisible(snackbarState)
        if (!snackbar || !getUiState(uiState).hasMore || getUiState(uiState).isLoadingMore) return
        delay(500)
        // These checks repeat after the delay because the state may have changed while waiting.
        if (getUiState(uiState).hasMore && !getUiState(uiState).isLoadingMore) {
            viewModel.loadOlderMessages()
        }
    }
}
