package unnamed

/**
 * Adapts sender.encode to a (String) -> CharSequence transform, one segment per call.
 */
class TextSegmentMapper(private val sender: MessageSender) : (String) -> CharSequence {
    override fun invoke(it: String) = sender.encode(it)
}
