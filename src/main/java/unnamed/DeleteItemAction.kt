/*
 * Callback that asks the view model to delete the captured message by its id.
 */
package unnamed

class DeleteItemAction(
    private val viewModel: GroupChatViewModel,
    private val message: ChatMessage,
) : () -> Unit {
    override fun invoke() {
        viewModel.deleteMessage(message.id)
    }
}
