/*
 * Wraps a credits HTTP API reached under "<base>/api/credits": reading the balance, listing
 * transactions, creating a payment order and polling that order's status. Each method builds its
 * address through creditsUrl and sends the token as a bearer header. A response is used only when
 * its HTTP status is a success and its JSON body has "ok" set to true. Fields are then read one by
 * one, with defaults for missing or unparsable values. The injected client is the only shared
 * state.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.contentOrNull
import kotlinx.coroutines.CancellationException

/**
 * HTTP implementation of [CreditsGateway] using Ktor HttpClient.
 * Apart from [createOrder], methods return null or empty values when network or parse errors occur;
 * cancellation is always rethrown.
 */
class HttpCreditsGateway(val client: HttpClient = SharedValueHolder.INSTANCE.value) : CreditsGateway {

    fun creditsUrl(baseUrl: String): String {
        val trimmed = baseUrl.trim().removeSuffix("/")
        return "$trimmed/api/credits"
    }

    override suspend fun fetchBalance(baseUrl: String, token: String): CreditAccount? {
        return try {
            val response = client.get {
                url(creditsUrl(baseUrl))
                bearerAuth(token)
            }
            // A non-success status and a body whose "ok" is missing, false or not a boolean both
            // end in null, so callers cannot tell them apart.
            if (!response.status.isSuccess()) return null

            val json = response.body<JsonObject>()
            val ok = json["ok"]?.jsonPrimitive?.booleanOrNull == true
            if (!ok) return null

            // Numbers are read from the primitive's text, so both 12 and "12" parse; a missing
            // field, JSON null (text "null") or a value such as "1.5" falls back to 0.
            val planPoints = json["planPoints"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0
            val topUpPoints = json["topUpPoints"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0
            val planId = json["planId"]?.jsonPrimitive?.content ?: ""
            val planExpiresAt = json["planExpiresAt"]?.jsonPrimitive?.content?.toLongOrNull() ?: 0L
            val lastSyncAt = json["lastSyncAt"]?.jsonPrimitive?.content?.toLongOrNull() ?: 0L

            CreditAccount(planPoints, topUpPoints, planId, planExpiresAt, lastSyncAt)
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            null
        } catch (_: Throwable) {
            null
        }
    }

    override suspend fun fetchTransactions(baseUrl: String, token: String, limit: Int): List<TransactionModel> {
        return try {
            val response = client.get {
                url("${creditsUrl(baseUrl)}/transactions")
                bearerAuth(token)
                parameter("limit", limit)
            }
            if (!response.status.isSuccess()) return emptyList()

            val json = response.body<JsonObject>()
            val ok = json["ok"]?.jsonPrimitive?.booleanOrNull == true
            if (!ok) return emptyList()

            // A missing "transactions" array gives an empty list, and an element that is not an
            // object throws inside map, so the whole result becomes empty rather than partial.
            val items = json["transactions"]?.jsonArray
            items?.map { element ->
                val obj = element.jsonObject
                // A missing status counts as "active", while any unknown text, such as "done",
                // maps to ENDED.
                val statusStr = obj["status"]?.jsonPrimitive?.content ?: "active"
                val status = when (statusStr) {
                    "active" -> RecordStatus.ACTIVE
                    "pending" -> RecordStatus.PENDING
                    else -> RecordStatus.ENDED
                }
                TransactionModel(
                    id = obj["id"]?.jsonPrimitive?.content ?: "",
                    title = obj["title"]?.jsonPrimitive?.content ?: "",
                    time = obj["time"]?.jsonPrimitive?.content ?: "",
                    status = status,
                    statusLabel = obj["statusLabel"]?.jsonPrimitive?.content ?: "",
                )
            } ?: emptyList()
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            emptyList()
        } catch (_: Throwable) {
            emptyList()
        }
    }

    // 本方法在失败时抛出异常，而不是返回空结果
    override suspend fun createOrder(
        baseUrl: String,
        token: String,
        provider: String,
        type: String,
        productId: String,
    ): OrderResult {
        val body = buildJsonObject {
            put("type", type)
            put("provider", provider)
            // The product id goes under "planId" only when type is exactly "plan"; any other type,
            // including "Plan", sends it as "packId".
            put(if (type == "plan") "planId" else "packId", productId)
        }

        val response = client.post {
            url("${creditsUrl(baseUrl)}/order")
            bearerAuth(token)
            contentType(ContentType.Application.Json)
            setBody(body)
        }

        if (!response.status.isSuccess()) {
            // The message carries the HTTP status, e.g. "createOrder failed: 500 Internal Server
            // Error".
            throw Exception("createOrder failed: ${response.status}")
        }

        val json = response.body<JsonObject>()
        val ok = json["ok"]?.jsonPrimitive?.booleanOrNull == true
        if (!ok) {
            val error = json["error"]?.jsonPrimitive?.contentOrNull
            // A server-supplied "error" text becomes the exception message; a missing or null
            // error uses the fixed text.
            throw Exception(error ?: "Order creation failed")
        }

        // A JSON null value becomes the string "null", while a nested object or array makes
        // jsonPrimitive throw to the caller.
        val payParams = json["payParams"]?.jsonObject?.mapValues { (_, v) ->
            v.jsonPrimitive.contentOrNull ?: v.toString()
        }
        val qrCodeUrl = json["qrCodeUrl"]?.jsonPrimitive?.content?.takeIf { it.isNotBlank() }
        val jumpUrl = json["jumpUrl"]?.jsonPrimitive?.content?.takeIf { it.isNotBlank() }
        val orderStr = json["orderStr"]?.jsonPrimitive?.content?.takeIf { it.isNotBlank() }
        val orderId = json["orderId"]?.jsonPrimitive?.content ?: ""
        val resultProvider = json["provider"]?.jsonPrimitive?.content ?: provider
        val amountYuan = json["amountYuan"]?.jsonPrimitive?.content ?: "0.00"
        val payUrlFromJson = json["payUrl"]?.jsonPrimitive?.content?.takeIf { it.isNotBlank() }
        // Priority is payUrl, then jumpUrl, then qrCodeUrl, with blanks already turned into null:
        // payUrl "" plus jumpUrl "j" plus qrCodeUrl "q" gives "j".
        val payUrl = payUrlFromJson ?: jumpUrl ?: qrCodeUrl

        return OrderResult(
            orderId = orderId,
            provider = resultProvider,
            amountYuan = amountYuan,
            payUrl = payUrl,
            payParams = payParams,
            productType = json["productType"]?.jsonPrimitive?.content ?: type,
            productId = json["productId"]?.jsonPrimitive?.content ?: productId,
            qrCodeUrl = qrCodeUrl,
            jumpUrl = jumpUrl,
            orderStr = orderStr,
        )
    }

    override suspend fun fetchOrderStatus(baseUrl: String, token: String, orderId: String): String? {
        return try {
            val response = client.get {
                url("${creditsUrl(baseUrl)}/order")
                bearerAuth(token)
                parameter("orderId", orderId)
            }
            if (!response.status.isSuccess()) return null

            val json = response.body<JsonObject>()
            val ok = json["ok"]?.jsonPrimitive?.booleanOrNull == true
            if (!ok) return null

            // A blank status is reported as null, the same result as a failed request.
            json["status"]?.jsonPrimitive?.content?.takeIf { it.isNotBlank() }
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            null
        } catch (_: Throwable) {
            null
        }
    }
}
