package unnamed

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.appendPathSegments

/**
 * Points a URL builder at the fixed secure WebSocket host and appends the path segments
 * api-ws/v1/inference.
 */
object UrlConfigurator {
    fun configureUrl(url: URLBuilder, builder: URLBuilder) {
        url.protocol = URLProtocol.WSS
        url.host = "dashscope.aliyuncs.com"
        url.appendPathSegments("api-ws", "v1", "inference")
    }
}
