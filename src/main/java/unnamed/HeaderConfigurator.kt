/*
 * Configures the WebSocket handshake request in one of two modes. With a url, it targets that
 * address, sends the token as bearer auth, and adds common and signed headers. Without one, it
 * builds the default endpoint and authorises with the api key.
 */
package unnamed

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.http.takeFrom
import kotlin.jvm.internal.Lambda

internal class HeaderConfigurator(
    private val url: String?,
    private val token: String?,
    private val apiKey: String
) : Lambda<Unit>(1), Function1<HttpRequestBuilder, Unit> {
    override fun invoke(requestBuilder: HttpRequestBuilder) {
        if (url != null) {
            requestBuilder.url.takeFrom(url)
            requestBuilder.header("Authorization", "Bearer ${token ?: ""}")
            CommonHeaders.get()?.forEach { (k, v) ->
                requestBuilder.header(k, v)
            }
            // Signing uses GET and the full url, matching the upgrade request.
            SignedHeaders.sign("GET", url)?.forEach { (k, v) ->
                requestBuilder.header(k, v)
            }
        } else {
            requestBuilder.url { UrlConfigurator.configureUrl(this, it) }
            requestBuilder.header("Authorization", "Bearer $apiKey")
        }
    }
}
