package unnamed

/** The base of the chat's own errors, each carrying its message. */
open class BaseChatException(message: String) : RuntimeException(message)
