package unnamed

/** A real-name verification the backend refused; [error] is its error code. */
class VerifyException(val error: String, message: String) : Exception(message)
