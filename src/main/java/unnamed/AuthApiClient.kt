/*
 * Wraps calls to a server's auth endpoints in Result values, with the base URL passed on every
 * call. Each method trims the base URL, drops one trailing slash and appends a fixed path, then
 * posts either a JSON body or a bearer token. An error status becomes an exception that the
 * surrounding try turns into Result.failure. Coroutine cancellation is rethrown instead, so it is
 * never folded into a result. verifyPhoneCode returns success only with both a uid and a session
 * value.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class AuthApiClient(private val client: HttpClient = SharedValueHolder.INSTANCE.value) : AuthApi {

    override suspend fun verifyPhoneCode(
        baseUrl: String,
        phone: String,
        code: String
    ): Result<LoginResult> = try {
        val trimmed = baseUrl.trim().removeSuffix("/")
        val url = "$trimmed/api/auth/phone/verify"
        val response = client.post(url) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.Accept, ContentType.Application.Json)
            setBody(mapOf("phone" to phone, "code" to code))
        }
        if (!response.status.isSuccess()) {
            val statusCode = response.status.value
            val message = buildErrorMessage(response, "验证失败")
            throw AuthException(statusCode, message)
        }

        val body = response.body<JsonObject>()
        // A missing user object, uid field or non-primitive value yields an empty string, which
        // the check below rejects.
        val uid = body["user"]?.jsonObject?.get("uid")?.jsonPrimitive?.content.orEmpty()
        
        // 从 Set-Cookie Header 提取 nz-session Token
        val sessionCookie = response.headers.getAll(HttpHeaders.SetCookie)
            ?.firstOrNull { it.contains("nz-session=") }
            ?.substringAfter("nz-session=")
            ?.substringBefore(";")
            .orEmpty()

        // This throws a plain Exception rather than AuthException, so callers see no status code
        // for a 2xx reply that lacks the uid or cookie.
        if (uid.isBlank() || sessionCookie.isBlank()) {
            throw Exception("登录失败：未能获取认证令牌")
        }
        
        Result.success(LoginResult(uid, sessionCookie))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun sendPhoneCode(baseUrl: String, phone: String): Result<Unit> = try {
        val trimmed = baseUrl.trim().removeSuffix("/")
        val url = "$trimmed/api/auth/phone/send-code"
        val response = client.post(url) {
            contentType(ContentType.Application.Json)
            header(HttpHeaders.Accept, ContentType.Application.Json)
            setBody(mapOf("phone" to phone))
        }
        if (!response.status.isSuccess()) {
            val statusCode = response.status.value
            val message = buildErrorMessage(response, "发送失败")
            throw AuthException(statusCode, message)
        }
        Result.success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Builds a message from a failed response, taking "error" in preference to "message". A 400
     * with {"error":" bad code "} gives "bad code（HTTP 400）", while a body that is empty or not
     * JSON gives "验证失败: HTTP 400".
     */
    private suspend fun buildErrorMessage(
        response: io.ktor.client.statement.HttpResponse,
        defaultMessage: String
    ): String {
        val message = try {
            val body = response.body<JsonObject>()
            (body["error"] ?: body["message"])?.jsonPrimitive?.content?.trim()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A body that does not parse, or a field that is an object or array, falls back to the
            // default message.
            null
        }

        val statusCode = response.status.value
        return if (message.isNullOrBlank()) {
            "$defaultMessage: HTTP $statusCode"
        } else {
            "$message（HTTP $statusCode）"
        }
    }

    // Logout failures are ignored; the result is always success
    suspend fun logout(baseUrl: String, token: String): Result<Unit> = try {
        val trimmed = baseUrl.trim().removeSuffix("/")
        val url = "$trimmed/api/auth/logout"
        // The response status is never read, so any reply, including 401, still returns success.
        client.post(url) {
            header("Authorization", "Bearer $token")
        }
        Result.success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.success(Unit)
    }

    suspend fun requestAccountDeletion(baseUrl: String, token: String): Result<Unit> = try {
        val trimmed = baseUrl.trim().removeSuffix("/")
        val url = "$trimmed/api/auth/request-delete"
        val response = client.post(url) {
            header("Authorization", "Bearer $token")
        }
        if (!response.status.isSuccess()) {
            // The message carries the status code and description, not the response body.
            throw Exception("请求失败: ${response.status}")
        }
        Result.success(Unit)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
}
