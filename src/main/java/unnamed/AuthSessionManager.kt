package unnamed

/** The signed-in session as the login flow sees it: keep it after a login, drop it on logout. */
interface AuthSessionManager {
    fun saveSession(userId: String, token: String)

    fun clearSession()
}
