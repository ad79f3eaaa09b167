package unnamed

import androidx.compose.runtime.MutableState

internal class SetTextAndClearOtherFlagAction(private val expandedState: MutableState<Boolean>, private val valueState: MutableState<String>) : Function1<String, Unit> {
  override operator fun invoke(it: String) {
    // Clears through setFlagViaX, the setter SetFlagAction2 uses, before writing the text.
    setFlagViaX(expandedState, false)
    setTextViaL(valueState, it)
  }
}
