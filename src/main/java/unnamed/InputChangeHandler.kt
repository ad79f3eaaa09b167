/*
 * Passes each new text-field value to the view model's onInputChange.
 */
package unnamed

class InputChangeHandler(
    private val viewModel: GroupChatViewModel,
) : (String) -> Unit {
    override fun invoke(type: String) {
        viewModel.setInputText(type)
    }
}
