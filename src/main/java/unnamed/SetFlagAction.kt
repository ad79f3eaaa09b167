package unnamed

import androidx.compose.runtime.MutableState

internal class SetFlagAction(private val expandedState: MutableState<Boolean>) : Function1<Boolean, Unit> {
  override operator fun invoke(v: Boolean) {
    // Uses setFlagViaV, the same setter that SetTextAndClearFlagAction clears with.
    setFlagViaV(expandedState, v)
  }
}
