package unnamed

import androidx.compose.runtime.MutableState

internal class SetFlagAction6(private val expandedState: MutableState<Boolean>) : Function1<Boolean, Unit> {
  override operator fun invoke(v: Boolean) {
    // Uses setFlagViaT, the same setter that SetTextAndHideAction clears with.
    setFlagViaT(expandedState, v)
  }
}
