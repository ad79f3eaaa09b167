package unnamed

/** The signed-in session's token, as the backend calls ask for it. */
class AuthTokenProviderImpl(private val authManager: AuthManager) : AuthTokenProvider {
    override suspend fun getToken(): String? = authManager.getToken()
}
