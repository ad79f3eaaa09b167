package unnamed

import androidx.compose.runtime.MutableState

internal class SavePersonaAction(private val callback: PersonaSaveCallback, private val firstField: String, private val secondField: String, private val thirdField: String, private val choiceState: MutableState<String>, private val choiceFallback: String, private val labelState: MutableState<String>) : Function0<Unit> {
  override operator fun invoke() {
    // The choice and label states are read on each invoke, and a blank or whitespace-only choice
    // falls back to choiceFallback.
    callback.save(
      firstField,
      secondField,
      thirdField,
      getTextViaK(choiceState).takeUnless { it.isBlank() } ?: choiceFallback,
      // Drops everything from a whitespace followed by a middle dot onwards
      getTextViaM(labelState).replace(Regex("\\s\u00b7.*"), ""),
    )
  }
}
