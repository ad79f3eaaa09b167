package unnamed

import androidx.compose.runtime.MutableState

internal class SetFlagAction3(private val expandedState: MutableState<Boolean>) : Function1<Boolean, Unit> {
  override operator fun invoke(v: Boolean) {
    // Uses setFlagViaZ, the same setter that SetTextAndClearThirdFlagAction clears with.
    setFlagViaZ(expandedState, v)
  }
}
