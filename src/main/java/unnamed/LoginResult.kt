package unnamed

/** A successful phone login: the user's id and the session token. */
data class LoginResult(val uid: String, val token: String)
