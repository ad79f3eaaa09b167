/*
 * Fetches a user's subscription state, pricing catalogue and entitlement token from a server using
 * authenticated GET requests, and turns the JSON replies into typed results. Each call builds its
 * URL with normalizeBaseUrl and sends the caller's token as a bearer header. A non-success status,
 * an unexpected body shape or any thrown error gives null instead of an exception. Coroutine
 * cancellation is the one error rethrown, and missing fields fall back to fixed defaults.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.http.isSuccess
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

class SubscriptionApi(
    private val client: HttpClient = SharedValueHolder.INSTANCE.value,
) : SubscriptionService {
    override suspend fun getSubscription(baseUrl: String, token: String): SubscriptionStatus? {
        return try {
            val response = client.get("${normalizeBaseUrl(baseUrl)}/api/subscription") {
                bearerAuth(token)
            }
            // A non-2xx status returns null before the body is read, so error bodies are never
            // parsed.
            if (!response.status.isSuccess()) return null

            val payload = response.body<JsonObject>()
            // An absent or non-boolean subscribed counts as false, and an absent or non-integer
            // expiresAt becomes 0, so a reply of {} yields SubscriptionStatus(false, 0).
            val subscribed = payload["subscribed"]?.jsonPrimitive?.booleanOrNull ?: false
            val expiresAt = payload["expiresAt"]?.jsonPrimitive?.longOrNull ?: 0L

            SubscriptionStatus(subscribed = subscribed, expiresAt = expiresAt)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
    }

    override suspend fun getPricing(baseUrl: String, token: String): PricingResponse? {
        return try {
            val response = client.get("${normalizeBaseUrl(baseUrl)}/api/subscription/pricing") {
                bearerAuth(token)
            }
            if (!response.status.isSuccess()) return null

            val payload = response.body<JsonObject>()
            // A missing or non-array plans field leaves no usable catalogue, so the whole result
            // is null.
            val plansElement = payload["plans"] as? JsonArray ?: return null

            val plans = plansElement.map { item ->
                val obj = item as JsonObject
                PricingPlan(
                    planId = obj["planId"]?.jsonPrimitive?.contentOrNull.orEmpty(),
                    months = obj["months"]?.jsonPrimitive?.content?.toIntOrNull() ?: 1,
                    priceYuan = obj["priceYuan"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0,
                    label = obj["label"]?.jsonPrimitive?.contentOrNull.orEmpty(),
                    creditPoints = obj["creditPoints"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0,
                    allowedMainModels =
                        obj["allowedMainModels"]?.jsonArray
                            ?.mapNotNull { it.jsonPrimitive.contentOrNull }
                            .orEmpty(),
                )
            }
            if (plans.isEmpty()) return null

            // Packs are optional and absent packs give an empty list, but a packs value that is
            // not an array makes jsonArray throw and the call return null.
            val packs = payload["packs"]?.jsonArray
                ?.map { item ->
                    val obj = item.jsonObject
                    PricingPack(
                        packId = obj["packId"]?.jsonPrimitive?.contentOrNull.orEmpty(),
                        priceYuan = obj["priceYuan"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0,
                        label = obj["label"]?.jsonPrimitive?.contentOrNull.orEmpty(),
                        creditPoints = obj["creditPoints"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0,
                        validDays = obj["validDays"]?.jsonPrimitive?.content?.toIntOrNull() ?: 90,
                    )
                }
                ?: emptyList()

            PricingResponse(plans = plans, packs = packs)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
    }

    override suspend fun getEntitlementToken(baseUrl: String, token: String): String? {
        return try {
            val response = client.get("${normalizeBaseUrl(baseUrl)}/api/subscription/entitlement") {
                bearerAuth(token)
            }
            if (!response.status.isSuccess()) return null

            // A missing, null or blank token field returns null, so a caller gets either a
            // non-blank string or null.
            response.body<JsonObject>()["token"]
                ?.jsonPrimitive
                ?.contentOrNull
                ?.takeIf { it.isNotBlank() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            null
        }
    }

    fun normalizeBaseUrl(baseUrl: String): String {
        return baseUrl.trim().removeSuffix("/")
    }
}
