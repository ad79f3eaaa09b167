package unnamed

/** Hands out the signed-in user's token for backend calls; null when nobody is signed in. */
interface AuthTokenProvider {
    suspend fun getToken(): String?
}
