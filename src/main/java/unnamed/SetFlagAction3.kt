package unnamed

import androidx.compose.runtime.MutableState

internal class SetFlagAction3(private val expandedState: MutableState<Boolean>) : Function1<Boolean, Unit> {
  override operator fun invoke(v: Boolean) {
    // The same flag that SetTextAndClearThirdFlagAction clears.
    expandedState.value = v
  }
}
