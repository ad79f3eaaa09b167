package unnamed

import androidx.compose.runtime.MutableState

internal class SetFlagAction5(private val expandedState: MutableState<Boolean>) : Function1<Boolean, Unit> {
  override operator fun invoke(v: Boolean) {
    // Uses setFlagViaR, the same setter that SetTextFilteredAction2 clears with.
    setFlagViaR(expandedState, v)
  }
}
