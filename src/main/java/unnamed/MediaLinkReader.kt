/*
 * Turns a Bilibili or Douyin link into a few lines of text about the video, or into an error
 * message. readMedia checks the link with UrlValidator, picks a reader by host, and turns any
 * exception except cancellation into an error result. readBilibili finds the BV id, following the
 * link if the id is not already in it, and then formats fields from the view API's JSON.
 * readDouyin fetches the page, checks the final URL again, and takes the title and description
 * from meta tags. Both readers use the same client, user agent and 500-character cap on
 * descriptions.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * Reads what a Bilibili or Douyin video link is about (title, author, duration, publish time,
 * play figures, description) for the browser skill. Short links (b23.tv, v.douyin.com) are
 * followed first; Bilibili videos are read from its public view API, Douyin pages from their
 * HTML title and description.
 */
object MediaLinkReader {
    /** The text read from the link, or the reason nothing could be read. */
    data class MediaResult(val text: String, val error: String?)

    /**
     * The view API's JSON has far more fields than are read here, so unknown keys must not fail
     * decoding.
     */
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * Uses find, not a full match, so the id is picked out of a URL, a redirect target or a whole
     * page body: "BV" followed by exactly ten letters or digits.
     */
    private val bvPattern = Regex("BV[0-9A-Za-z]{10}")
    private const val USER_AGENT =
        "Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Mobile Safari/537.36"

    // Links are followed only through the validator, each redirect hop checked before it is sent.
    private val linkClient by lazy { UrlValidator.checkingRedirects(SharedValueHolder.INSTANCE.value) }

    /**
     * The validator reports why it refused through the callback; when it gives no reason, a
     * default refusal message is used. The host is compared lowercased, and a URL with no host
     * becomes "", which falls to the unsupported-link message.
     */
    suspend fun readMedia(url: String, client: HttpClient = linkClient): MediaResult {
        var reason: String? = null
        if (!UrlValidator.validate(url) { reason = it }) return MediaResult("", reason ?: "访问被拒绝")
        return try {
            val host = java.net.URI(url).host?.lowercase() ?: ""
            when {
                host.endsWith("bilibili.com") || host == "b23.tv" -> readBilibili(client, url)
                host.endsWith("douyin.com") -> readDouyin(client, url)
                else -> MediaResult("", "不支持的链接，仅支持B站和抖音视频")
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the calling coroutine still stops, instead of the
            // cancellation turning into an error result.
            throw e
        } catch (e: Exception) {
            // Bad URIs, non-JSON bodies, a field of the wrong JSON shape and network failures all
            // end here as an error result that carries the exception message.
            MediaResult("", "读取失败：${e.message}")
        }
    }

    /**
     * The BV id comes from the link itself, then from the URL the short link led to, then from
     * that page's body. When all three miss, the run block yields null and the elvis returns the
     * error.
     */
    private suspend fun readBilibili(client: HttpClient, url: String): MediaResult {
        // A short link is followed to the video page, whose URL carries the BV id.
        val bvid = bvPattern.find(url)?.value ?: run {
            // response.call.request.url is the last request the client sent, so after redirects it
            // is the video page's URL, not the short link.
            val response = client.get(url) { header("User-Agent", USER_AGENT) }
            bvPattern.find(response.call.request.url.toString())?.value
                ?: bvPattern.find(response.bodyAsText())?.value
        } ?: return MediaResult("", "链接里没有找到B站视频编号")
        // The bvid is only letters and digits, so it goes into the query string as it is.
        val response = client.get("https://api.bilibili.com/x/web-interface/view?bvid=$bvid") {
            header("User-Agent", USER_AGENT)
        }
        if (!response.status.isSuccess()) return MediaResult("", "B站接口返回 HTTP ${response.status.value}")
        val root = json.parseToJsonElement(response.bodyAsText()).jsonObject
        // When "data" is missing or not an object (for example JSON null), the API's own "message"
        // field is shown instead.
        val data = root["data"] as? JsonObject
            ?: return MediaResult("", "B站视频信息不可用：${root.text("message") ?: "未知错误"}")
        val owner = data["owner"] as? JsonObject
        val stat = data["stat"] as? JsonObject
        val lines = mutableListOf<String>()
        // The header line is always written, with an empty title when the field is absent. Every
        // other line appears only when its field is present.
        lines.add("【B站视频】${data.text("title") ?: ""}")
        owner?.text("name")?.let { lines.add("UP主：$it") }
        (data["duration"]?.jsonPrimitive?.intOrNull)?.let { lines.add("时长：${it / 60}分${it % 60}秒") }
        (data["pubdate"]?.jsonPrimitive?.longOrNull)?.let { lines.add("发布时间：${formatDate(it * 1000)}") }
        // Each count shows "?" when its field is missing, so the line always has five parts in a
        // fixed order.
        if (stat != null) {
            lines.add(
                "播放 ${stat.text("view") ?: "?"} · 点赞 ${stat.text("like") ?: "?"} · 投币 ${stat.text("coin") ?: "?"} · " +
                    "收藏 ${stat.text("favorite") ?: "?"} · 评论 ${stat.text("reply") ?: "?"}"
            )
        }
        // A blank description adds no line. A long one is cut to its first 500 characters.
        data.text("desc")?.takeIf { it.isNotBlank() }?.let { lines.add("简介：${it.take(500)}") }
        return MediaResult(lines.joinToString("\n"), null)
    }

    /**
     * The final URL is checked again here because the page may have redirected. Without any title
     * or description there is nothing to show, so that case returns an error.
     */
    private suspend fun readDouyin(client: HttpClient, url: String): MediaResult {
        val response = client.get(url) { header("User-Agent", USER_AGENT) }
        var reason: String? = null
        if (!UrlValidator.validate(response.call.request.url.toString()) { reason = it }) {
            return MediaResult("", "重定向目标被拒绝：${reason ?: "非公网地址"}")
        }
        if (!response.status.isSuccess()) return MediaResult("", "抖音页面返回 HTTP ${response.status.value}")
        val html = response.bodyAsText()
        // The fallback <title> match spans line breaks and is non-greedy, so it stops at the first
        // closing tag.
        val title = meta(html, "og:title") ?: Regex("<title[^>]*>(.*?)</title>", RegexOption.DOT_MATCHES_ALL)
            .find(html)?.groupValues?.get(1)?.trim()
        val description = meta(html, "og:description") ?: meta(html, "description")
        if (title.isNullOrBlank() && description.isNullOrBlank()) return MediaResult("", "没有读到抖音视频信息")
        val lines = mutableListOf("【抖音视频】${title ?: ""}")
        description?.takeIf { it.isNotBlank() }?.let { lines.add("简介：${it.take(500)}") }
        return MediaResult(lines.joinToString("\n"), null)
    }

    /**
     * The name is escaped so a name such as "og:title" is matched literally. The tag must carry
     * name or property before content, and the value is taken up to the first quote of either
     * kind. For example, <meta property="og:title" content="Hi"> gives "Hi".
     */
    private fun meta(html: String, name: String): String? {
        val escaped = Regex.escape(name)
        val pattern = Regex(
            "<meta[^>]+(?:name|property)=[\"']$escaped[\"'][^>]*content=[\"']([^\"']*)[\"']",
            RegexOption.IGNORE_CASE,
        )
        return pattern.find(html)?.groupValues?.get(1)?.trim()
    }

    /**
     * contentOrNull gives null for JSON null and the text of numbers, such as "1234" for a view
     * count. A value that is an object or an array makes jsonPrimitive throw, and readMedia
     * catches that.
     */
    private fun JsonObject.text(key: String): String? = this[key]?.jsonPrimitive?.contentOrNull

    /**
     * A new formatter is made on each call and formats in the device's default time zone.
     */
    private fun formatDate(epochMs: Long): String =
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(epochMs))
}
