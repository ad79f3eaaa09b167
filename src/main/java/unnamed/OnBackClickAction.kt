/*
 * When invoked, resets the view model through its reset method.
 */
package unnamed

class OnBackClickAction(
    private val viewModel: MbtiViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.reset()
    }
}
