/*
 * Replaces the shared string state with each new text-field value.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class TextFieldChangeHandler(
    private val text: MutableState<String>
) {
    fun onTextChanged(it: String) {
        text.value = it
    }

    operator fun invoke(it: String) = onTextChanged(it)
}
