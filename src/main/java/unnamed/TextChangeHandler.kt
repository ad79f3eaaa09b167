package unnamed

import androidx.compose.runtime.MutableState

class TextChangeHandler(
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Every change is written to the state as it is.
        state.value = it
    }
}
