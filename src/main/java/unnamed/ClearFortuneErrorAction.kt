/*
 * Exposes viewModel.clearError as a no-argument callback function.
 */
package unnamed

class ClearFortuneErrorAction(
    private val viewModel: FortuneViewModel
) : () -> Unit {
    override fun invoke() = viewModel.clearError()
}
