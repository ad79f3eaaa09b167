/*
 * Reports quiz progress as (currentIndex + 1) / questionCount, so index 4 of 10 gives 0.5.
 */
package unnamed

import androidx.compose.runtime.State

class QuestionProgressProvider(
    private val viewModel: MbtiViewModel,
    private val state: State<MbtiUiState>,
) : () -> Float {
    override fun invoke(): Float {
        return (state.value.currentIndex + 1).toFloat() / viewModel.questionCount
    }
}
