package unnamed

/** The app's own exceptions, each with a message (MessageException). */
open class BaseException(message: String) : Exception(message)
