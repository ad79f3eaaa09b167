/*
 * Stores the given option for whichever question is current at click time, read from state.
 */
package unnamed

import androidx.compose.runtime.State

class OptionClickAction(
    private val viewModel: MbtiViewModel,
    private val option: Int,
    private val state: State<MbtiUiState>,
) : () -> Unit {
    override fun invoke() {
        viewModel.setAnswer(state.value.currentIndex, option)
    }
}
