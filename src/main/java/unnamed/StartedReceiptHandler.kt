package unnamed

import unnamed.MapViewModel.UiState
import androidx.compose.runtime.MutableState

/** Sets [postcardShown] when an action receipt contains `"started"` and [currentCoordinate] of [state] is known, then forwards the receipt to [next]. Carries:
 *  - state UI state checked for a coordinate
 *  - next downstream receipt consumer
 *  - postcardShown flag set on a started receipt */
class StartedReceiptHandler(
    private val state: UiState,
    private val next: (String) -> Unit,
    private val postcardShown: MutableState<Boolean>,
) : (String) -> Unit {
    /** Sets [postcardShown] for a started [receipt] when a coordinate is known, then forwards the receipt. */
    override fun invoke(receipt: String) {
        // Matches the quoted word anywhere in the raw text, not a parsed field. The flag is only
        // set here, never cleared; the receipt is always forwarded.
        if (receipt.contains("\"started\"") && currentCoordinate(state) != null) postcardShown.value = true
        next.invoke(receipt)
    }
}
