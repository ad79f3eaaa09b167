/*
 * Clears the text and status through their setters and removes any error message.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class ResetAction(
    private val setText: (String) -> Unit,
    private val setStatus: (String) -> Unit,
    private val errorMessage: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        setText("")
        setStatus("")
        errorMessage.value = null
    }
}
