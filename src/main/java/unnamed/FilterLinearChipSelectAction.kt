/*
 * Click callback that passes its fixed mode number to the view model's setMode.
 */
package unnamed

class FilterLinearChipSelectAction(
    private val viewModel: FortuneViewModel,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        viewModel.setMode(mode)
    }
}
