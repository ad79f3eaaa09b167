package unnamed

/**
 * Adapts the sender's display formatting to a (String) -> CharSequence transform, one segment per call.
 */
class TextSegmentMapper(private val sender: SendMessagePipeline) : (String) -> CharSequence {
    override fun invoke(it: String) = sender.formatChatDisplayText.format(it)
}
