/*
 * Click callback forwarding its fixed topic key to the view model's setTopic.
 */
package unnamed

class FilterTagChipSelectAction(
    private val viewModel: FortuneViewModel,
    private val topic: String
) : () -> Unit {
    override fun invoke() {
        viewModel.setTopic(topic)
    }
}
