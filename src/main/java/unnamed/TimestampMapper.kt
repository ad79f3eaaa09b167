/*
 * Exposes a ChatMessage's timestamp, typed as a nullable Long, as a function object.
 */
package unnamed

object TimestampMapper : (ChatMessage) -> Long? { override fun invoke(it: ChatMessage) = it.timestamp }
