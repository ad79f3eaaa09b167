/*
 * When invoked, asks the view model to step back one question.
 */
package unnamed

class PreviousQuestionAction(
    private val viewModel: MbtiViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.previousQuestion()
    }
}
