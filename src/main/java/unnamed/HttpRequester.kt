/*
 * Sends one HTTP request through a redirect-checking client and returns the response body text as
 * a Result. The URL is validated before sending, and the URL finally reached is validated again
 * after any redirects. Responses without a success status fail with their status code and body,
 * other thrown errors are wrapped, and coroutine cancellation is rethrown.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.util.concurrent.CancellationException

class HttpRequester(
    private val client: HttpClient = SharedValueHolder.INSTANCE.value
) : HttpRequestClient {
    // Redirects are followed only through the validator, each hop checked before it is sent.
    private val checkedClient by lazy { UrlValidator.checkingRedirects(client) }

    override suspend fun request(method: String, url: String, headers: Map<String, String>, body: String?): Result<String> {
        var rejection: String? = null
        // The validator's callback stores its reason for rejecting the URL; if it gives no reason,
        // the fixed fallback message is used.
        if (!UrlValidator.validate(url) { rejection = it }) {
            return Result.failure(
                Exception(rejection ?: "访问被拒绝：禁止访问内网或私有地址")
            )
        }

        return try {
            val targetUrl = url
            // GET and HEAD never carry a body, even when one is passed. Any other method name,
            // such as OPTIONS, is sent as GET without a body.
            val (requestMethod, finalBody) = when (method.uppercase()) {
                "GET" -> HttpMethod.Get to null
                "POST" -> HttpMethod.Post to body
                "PUT" -> HttpMethod.Put to body
                "PATCH" -> HttpMethod.Patch to body
                "DELETE" -> HttpMethod.Delete to body
                "HEAD" -> HttpMethod.Head to null
                else -> HttpMethod.Get to null
            }

            val requestBuilder = HttpRequestBuilder()
            requestBuilder.url(targetUrl)
            requestBuilder.headers {
                headers.forEach { (key, value) -> append(key, value) }
            }
            // Any body that is present is labelled as JSON, whatever its contents.
            finalBody?.let {
                requestBuilder.contentType(ContentType.Application.Json)
                requestBuilder.setBody(it)
            }
            requestBuilder.method = requestMethod

            val response = checkedClient.request(requestBuilder)

            // The request may have been redirected, so the URL actually reached is checked again
            val finalUrl = response.call.request.url.toString()
            if (!UrlValidator.validate(finalUrl) { rejection = it }) {
                return Result.failure(
                    Exception("重定向目标被拒绝：${rejection ?: "非公网地址"}")
                )
            }

            val content = response.bodyAsText()
            val status = response.status
            if (status.isSuccess()) {
                Result.success(content)
            } else {
                // The body is read before the status check, so the failure message includes it.
                Result.failure(Exception("HTTP ${status.value}: $content"))
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being turned into a
            // failure by the Throwable catch below.
            throw e
        } catch (e: Throwable) {
            Result.failure(Exception("请求失败: ${e.message}", e))
        }
    }
}
