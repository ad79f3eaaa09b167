/*
 * Exposes viewModel.requestCompanionReading as a no-argument callback function.
 */
package unnamed

class CompanionReadingAction(
    private val viewModel: FortuneViewModel
) : () -> Unit {
    override fun invoke() = viewModel.requestCompanionReading()
}
