/*
 * Calls a backend's real-name endpoints with a bearer token and turns each outcome into a Result
 * instead of throwing. The status query reads two booleans from a JSON object; verification posts
 * the name and ID number and, on a non-success status, builds a VerifyException from the error
 * body. Cancellation is rethrown so coroutine cancellation still propagates.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * By default the HTTP client comes from SharedValueHolder.INSTANCE, so instances built without an
 * argument share one client.
 */
class RealNameService(
    private val httpClient: HttpClient = SharedValueHolder.INSTANCE.value,
) : RealNameGateway {

    override suspend fun queryRealNameStatus(baseUrl: String, token: String): Result<RealNameStatus> {
        return try {
            // Trimming and dropping one trailing slash keeps a single separator: a base of "host/"
            // yields "host/api/auth/realname/status".
            val url = "${baseUrl.trim().removeSuffix("/")}/api/auth/realname/status"
            val response = httpClient.get(url) {
                header("Authorization", "Bearer $token")
            }
            if (!response.status.isSuccess()) {
                throw Exception("status HTTP ${response.status}")
            }
            val json = response.body<JsonObject>()
            // A missing, null or non-boolean field counts as false, so an empty object gives
            // required=false and verified=false.
            val required = json["required"]?.jsonPrimitive?.booleanOrNull ?: false
            val verified = json["verified"]?.jsonPrimitive?.booleanOrNull ?: false
            Result.success(RealNameStatus(required = required, verified = verified))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    override suspend fun verifyRealName(
        baseUrl: String,
        token: String,
        name: String,
        idNumber: String,
    ): Result<Unit> {
        return try {
            val url = "${baseUrl.trim().removeSuffix("/")}/api/auth/realname/verify"
            val response = httpClient.post(url) {
                contentType(ContentType.Application.Json)
                header("Authorization", "Bearer $token")
                setBody(mapOf("name" to name, "idNumber" to idNumber))
            }
            when {
                response.status.isSuccess() -> Result.success(Unit)
                else -> throw parseVerifyResponse(response)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    // Builds the failure from the response's "error" field, falling back to "verify_failed".
    private suspend fun parseVerifyResponse(response: HttpResponse): VerifyException {
        val body = try {
            response.body<JsonObject>()
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            null
        }
        // An unreadable body or an absent error key both yield "verify_failed", and the same code
        // also serves as the message.
        val error = body?.get("error")?.jsonPrimitive?.content ?: "verify_failed"
        return VerifyException(error = error, message = error)
    }
}
