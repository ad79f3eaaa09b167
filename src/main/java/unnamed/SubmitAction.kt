package unnamed

/**
 * A () -> Unit adapter; each invocation makes exactly one view model call.
 */
class SubmitAction(
    private val viewModel: FortuneViewModel
) : () -> Unit {
    override fun invoke() = viewModel.clearError()
}
