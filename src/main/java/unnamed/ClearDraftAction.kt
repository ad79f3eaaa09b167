/*
 * Wraps viewModel.resetPersonaFields as a no-argument callback function.
 */
package unnamed

class ClearDraftAction(
    private val viewModel: FortuneViewModel
) : () -> Unit {
    override fun invoke() = viewModel.resetPersonaFields()
}
