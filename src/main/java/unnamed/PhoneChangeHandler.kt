/*
 * Forwards each received string to viewModel.setContact as a callback.
 */
package unnamed

class PhoneChangeHandler(
    private val viewModel: FortuneViewModel
) : (String) -> Unit {
    override fun invoke(value: String) = viewModel.setContact(value)
}
