package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.api.createClientPlugin
import java.io.IOException
import java.net.InetAddress
import java.net.URI

/**
 * Guards requests that manifests and the model ask for: only http/https URLs whose host is a
 * public address pass. Loopback, private, link-local and unresolvable hosts are refused, unless
 * the host is one of [allowedHosts] (the app's own backend, whose host it starts with).
 */
object UrlValidator {
    @Volatile
    var allowedHosts: Set<String> = setOfNotNull(runCatching { URI(ApiEndpoints.INSTANCE.baseUrl).host?.lowercase() }.getOrNull())

    /** True if [url] may be requested; otherwise [onReject] gets the reason and the result is false. */
    fun validate(url: String, onReject: (String) -> Unit): Boolean {
        val uri = try {
            URI(url)
        } catch (e: Exception) {
            onReject("无效的 URL")
            return false
        }
        val scheme = uri.scheme?.lowercase()
        if (scheme != "http" && scheme != "https") {
            onReject("仅允许 http/https URL")
            return false
        }
        val host = uri.host?.lowercase()?.trim('[', ']')
        if (host.isNullOrBlank()) {
            onReject("URL 缺少主机名")
            return false
        }
        if (host in allowedHosts) return true
        if (host == "localhost" || host.endsWith(".localhost") || host.endsWith(".local")) {
            onReject("禁止访问本机地址")
            return false
        }
        val addresses = try {
            InetAddress.getAllByName(host)
        } catch (e: Exception) {
            onReject("无法解析主机：$host")
            return false
        }
        for (address in addresses) {
            if (address.isLoopbackAddress || address.isAnyLocalAddress || address.isSiteLocalAddress ||
                address.isLinkLocalAddress || address.isMulticastAddress || isUniqueLocal(address)
            ) {
                onReject("禁止访问内网或私有地址")
                return false
            }
        }
        return true
    }

    /**
     * [client] with each request it sends checked by [validate], every redirect hop included: a refused hop fails
     * the request before anything is sent to its host.
     */
    fun checkingRedirects(client: HttpClient): HttpClient = client.config {
        install(createClientPlugin("UrlValidator") {
            on(Send) { request ->
                var reason: String? = null
                if (!validate(request.url.buildString()) { reason = it }) throw IOException("重定向目标被拒绝：${reason ?: "非公网地址"}")
                proceed(request)
            }
        })
    }

    // IPv6 unique local addresses (fc00::/7) are private too; Java does not count them as site-local.
    private fun isUniqueLocal(address: InetAddress): Boolean {
        val bytes = address.address
        return bytes.size == 16 && (bytes[0].toInt() and 0xfe) == 0xfc
    }
}
