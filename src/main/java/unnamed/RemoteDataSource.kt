package unnamed

/** Sends a text to the backend safety check. */
interface RemoteDataSource {
    suspend fun check(text: String, endpoint: String, authToken: String?): SafetyCheckResponse
}
