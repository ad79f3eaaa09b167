package unnamed

/** A login request the backend refused, with its HTTP status (429 when codes are asked too often). */
class AuthException(val statusCode: Int, message: String) : Exception(message)
