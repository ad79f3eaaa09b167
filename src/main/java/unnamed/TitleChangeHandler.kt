package unnamed

import androidx.compose.runtime.MutableState

class TitleChangeHandler(
    private val state: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Every change is passed through updateKeywordsInput rather than written to state
        // directly.
        updateKeywordsInput(state, it)
    }
}
