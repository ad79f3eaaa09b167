package unnamed

/**
 * Voice cloning over HTTP (VoiceApiClient): the sample is uploaded to the app's backend, then
 * cloned by the backend or registered with DashScope under the user's own key.
 */
interface VoiceApi {
    /** POST /api/voice/clone on the backend. */
    suspend fun cloneVoice(baseUrl: String, apiKey: String, audioUrl: String): PreprocessResult

    /** POST /api/upload/voice (multipart); the public url of the sample, or null. */
    suspend fun uploadVoice(bytes: ByteArray, fileName: String, mimeType: String, baseUrl: String, apiKey: String): String?

    /** Registers the sample at [url] as a DashScope voice with the key [alphaKey]. */
    suspend fun createVoice(alphaKey: String, url: String): PreprocessResult

    sealed class PreprocessResult {
        data class Success(val id: String) : PreprocessResult()
        data class QuotaExceeded(val currentPoints: Long?) : PreprocessResult()
        data class ErrorResult(val message: String?) : PreprocessResult()
    }
}
