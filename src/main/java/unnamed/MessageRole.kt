package unnamed

import kotlinx.serialization.Serializable

/** Who wrote a stored chat message; kept in chat_messages.role as the lower-case name. */
@Serializable
enum class MessageRole { USER, ASSISTANT, SYSTEM }
