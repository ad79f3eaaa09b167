/*
 * Redeems an activation code in two calls. submit posts the trimmed code with the user's bearer
 * token and reports only whether the server answered with a success status. confirm then re-syncs
 * the subscription through SubscriptionManager and returns what that sync returns.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Redeems an activation code on the backend, then syncs the subscription it grants. */
class ActivationService(
    private val authManager: AuthManager,
    private val subscriptionManager: SubscriptionManager,
    private val client: HttpClient = SharedValueHolder.INSTANCE.value,
) {
    suspend fun submit(code: String): Boolean {
        val token = authManager.getToken()
        // A missing or blank token fails at once, without sending a request.
        if (token.isNullOrBlank()) return false
        // trimEnd stops a base URL that ends in a slash from producing a double slash.
        val response = client.post("${ApiEndpoints.baseUrl.trimEnd('/')}/api/subscription/activate") {
            bearerAuth(token)
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject { put("code", code.trim()) })
        }
        return response.status.isSuccess()
    }

    suspend fun confirm(code: String): Long? {
        val token = authManager.getToken() ?: return null
        return subscriptionManager.syncSubscription(token)
    }
}
