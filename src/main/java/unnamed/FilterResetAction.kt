/*
 * Click callback that calls requestFortune on the given view model whenever invoked.
 */
package unnamed

class FilterResetAction(
    private val viewModel: FortuneViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.requestFortune()
    }
}
