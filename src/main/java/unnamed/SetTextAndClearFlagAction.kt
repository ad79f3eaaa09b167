package unnamed

import androidx.compose.runtime.MutableState

internal class SetTextAndClearFlagAction(private val expandedState: MutableState<Boolean>, private val valueState: MutableState<String>) : Function1<String, Unit> {
  override operator fun invoke(it: String) {
    // Clears through setFlagViaV, the setter SetFlagAction uses, before writing the text.
    setFlagViaV(expandedState, false)
    setTextViaJ(valueState, it)
  }
}
