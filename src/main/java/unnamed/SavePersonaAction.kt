/*
 * Save callback that sends three fixed strings, a choice and a cleaned label to one five-argument
 * callback.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class SavePersonaAction(private val callback: (String, String, String, String, String) -> Unit, private val firstField: String, private val secondField: String, private val thirdField: String, private val choiceState: MutableState<String>, private val choiceFallback: String, private val labelState: MutableState<String>) : Function0<Unit> {
  override operator fun invoke() {
    // Both states are read at call time, not at construction; a blank choice such as "  " becomes
    // choiceFallback, and a label "Calm · friendly" becomes "Calm".
    callback(
      firstField,
      secondField,
      thirdField,
      choiceState.value.takeUnless { it.isBlank() } ?: choiceFallback,
      // Drops everything from a whitespace followed by a middle dot onwards
      labelState.value.replace(Regex("\\s\u00b7.*"), ""),
    )
  }
}
