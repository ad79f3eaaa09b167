/*
 * When invoked, calls the view model's finishTest.
 */
package unnamed

class RestartQuizAction(
    private val viewModel: MbtiViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.finishTest()
    }
}
