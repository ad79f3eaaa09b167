package unnamed

import androidx.compose.runtime.MutableState

internal class SetTextAndClearThirdFlagAction(private val expandedState: MutableState<Boolean>, private val valueState: MutableState<String>) : Function1<String, Unit> {
  override operator fun invoke(it: String) {
    // Clears through setFlagViaZ, the setter SetFlagAction3 uses, before writing the text.
    setFlagViaZ(expandedState, false)
    setTextViaN(valueState, it)
  }
}
