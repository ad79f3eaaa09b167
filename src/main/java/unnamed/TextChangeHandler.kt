package unnamed

import androidx.compose.runtime.MutableState

class TextChangeHandler(
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Every change is passed through updateEditContent rather than written to state directly.
        updateEditContent(state, it)
    }
}
