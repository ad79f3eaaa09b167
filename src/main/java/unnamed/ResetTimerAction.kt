/*
 * Offset callback that ignores the position and clears focus through the given focus manager.
 */
package unnamed

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

internal class ResetTimerAction(private val focusManager: FocusManager) : Function1<Offset, Unit> {
  override operator fun invoke(offset: Offset) {
    focusManager.clearFocus()
  }
}
