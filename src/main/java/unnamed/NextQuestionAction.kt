/*
 * When invoked, asks the view model to move to the next question.
 */
package unnamed

class NextQuestionAction(
    private val viewModel: MbtiViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.nextQuestion()
    }
}
