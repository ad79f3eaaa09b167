/*
 * Callback that gives the captured message's text to the view model as quoted text.
 */
package unnamed

class SelectItemAction(
    private val viewModel: GroupChatViewModel,
    private val message: ChatMessage,
) : () -> Unit {
    override fun invoke() {
        viewModel.appendQuotedText(message.content)
    }
}
