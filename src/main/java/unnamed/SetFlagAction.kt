package unnamed

import androidx.compose.runtime.MutableState

internal class SetFlagAction(private val expandedState: MutableState<Boolean>) : Function1<Boolean, Unit> {
  override operator fun invoke(v: Boolean) {
    // The same flag that SetTextAndClearFlagAction clears.
    expandedState.value = v
  }
}
