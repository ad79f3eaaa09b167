/*
 * Sends text to a remote safety endpoint and turns the reply into a SafetyResult. Every failure
 * path becomes a rejection rather than a pass. Success comes only from a successful, unflagged
 * response without the three listed error labels.
 */
package unnamed

import java.util.concurrent.CancellationException

class RemoteSafetyChecker(
    private val authTokenProvider: AuthTokenProvider,
    private val analytics: CreditUsageRecorder? = null,
    private val remoteDataSource: RemoteDataSource = DefaultRemoteDataSource()
) : ContentSafetyChecker {

    companion object {

    }

    override suspend fun checkSafety(
        text: String,
        intensity: SafetyIntensity
    ): SafetyResult {
        try {
            val authToken = authTokenProvider.getToken()
            // Only the first 10,000 characters are sent, so a longer text is judged on that
            // prefix.
            val truncatedText = text.take(10000)
            
            val endpoint = "${ApiEndpoints.INSTANCE.baseUrl}/api/safety/check"
            val response = remoteDataSource.check(truncatedText, endpoint, authToken)
            
            if (!response.isSuccess) {
                AppLogger.error("Xingang-RemoteSafety", "Remote safety error: label=${response.label}, error=${response.error}")
                // Reason order is label, then error, then the fallback. A blank label with a null
                // error gives "safety_check_failed".
                val reason = if (response.label.isBlank()) {
                    response.error ?: "safety_check_failed"
                } else {
                    response.label
                }
                return SafetyResult.ReviewRejected(reason)
            }

            // These labels reject even when the response reports success, and they are checked
            // before the flag.
            return when {
                response.label == "unauthorized" -> SafetyResult.ReviewRejected("unauthorized")
                response.label == "insufficient_credit" -> SafetyResult.ReviewRejected("insufficient_credit")
                response.label == "safety_service_error" -> SafetyResult.ReviewRejected("safety_service_error")
                response.isFlagged -> {
                    // Record the flagged check with a summary of the original text
                    analytics?.recordUsage(
                        CreditPolicy.Feature.SAFETY,
                        CreditPolicy.Feature.estimateText(text),
                        text.take(32)
                    )
                    // A flagged response with a blank label is rejected as "violation".
                    SafetyResult.ReviewRejected(
                        if (response.label.isBlank()) "violation" else response.label
                    )
                }
                else -> SafetyResult.Success
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation propagates instead of becoming a rejection.
            throw e
        } catch (e: Exception) {
            AppLogger.error("Xingang-RemoteSafety", "Remote safety check failed: ${e.message}")
            // Any other exception, including one from token fetching, yields a rejection.
            return SafetyResult.ReviewRejected("safety_service_unavailable")
        }
    }
}
