package unnamed

import androidx.compose.runtime.MutableState

internal class SetTextAndClearFlagAction(private val expandedState: MutableState<Boolean>, private val valueState: MutableState<String>) : Function1<String, Unit> {
  override operator fun invoke(it: String) {
    // Clears the flag that SetFlagAction sets before writing the text.
    expandedState.value = false
    valueState.value = it
  }
}
