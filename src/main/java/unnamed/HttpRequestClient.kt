package unnamed

/** Sends one HTTP request; the result is the response text or the failure. HttpRequester implements it. */
interface HttpRequestClient {
    suspend fun request(method: String, url: String, headers: Map<String, String>, body: String?): Result<String>
}
