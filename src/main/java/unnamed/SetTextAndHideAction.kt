/*
 * Selection callback that clears the expanded flag first, then stores the given text unchanged.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class SetTextAndHideAction(private val expandedState: MutableState<Boolean>, private val valueState: MutableState<String>) : Function1<String, Unit> {
  override operator fun invoke(it: String) {
    expandedState.value = false
    valueState.value = it
  }
}
