package unnamed

import androidx.compose.runtime.MutableState

internal class SetTextFilteredAction(private val affix: String, private val expandedState: MutableState<Boolean>, private val valueState: MutableState<String>) : Function1<String, Unit> {
  override operator fun invoke(it: String) {
    expandedState.value = false
    // The flag is cleared first, and the input passes through removeSuffix with affix before being stored.
    valueState.value = it.removeSuffix(affix)
  }
}
