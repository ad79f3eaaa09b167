/*
 * Maps a ToolCall to its function's name, or "?" when that is null.
 */
package unnamed

object ImageLabelMapper : (ToolCall) -> CharSequence {
    override fun invoke(it: ToolCall) = it.function?.name ?: "?"
}
