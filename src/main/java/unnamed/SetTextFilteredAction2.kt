package unnamed

import androidx.compose.runtime.MutableState

internal class SetTextFilteredAction2(private val affix: String, private val expandedState: MutableState<Boolean>, private val valueState: MutableState<String>) : Function1<String, Unit> {
  override operator fun invoke(it: String) {
    // Clears the flag, then stores the input after removeSuffix is applied with affix.
    expandedState.value = false
    valueState.value = it.removeSuffix(affix)
  }
}
