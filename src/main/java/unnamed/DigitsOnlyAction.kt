package unnamed

import androidx.compose.runtime.MutableState

internal class DigitsOnlyAction(private val valueState: MutableState<String>) : Function1<String, Unit> {
  /**
   * Truncation runs before filtering: "12a34" keeps "12a3", then stores "123".
   */
  override operator fun invoke(it: String) {
    // At most four characters, keeping only the digits among them
    valueState.value = it.take(4).filter { it.isDigit() }
  }
}
