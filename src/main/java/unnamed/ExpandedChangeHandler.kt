package unnamed

import androidx.compose.runtime.MutableState

/**
 * Writes to expanded go through TaiYiChatModeSection.writeExpanded rather than the state directly.
 */
fun onExpandedChange(expanded: MutableState<Boolean>, value: Boolean): Unit = TaiYiChatModeSection.writeExpanded(expanded, value)
