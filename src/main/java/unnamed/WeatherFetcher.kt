/*
 * Fetches weather for a location as raw JSON text over the shared HTTP client, and turns every
 * failure except cancellation into null.
 */
package unnamed

import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.encodeURLPath
import io.ktor.http.isSuccess
import java.util.concurrent.CancellationException

class WeatherFetcher : WeatherSource {

  private val client = SharedValueHolder.INSTANCE.value

  /**
   * 请求 wttr.in 的 JSON 端点（format=j1），返回原始响应文本。
   *
   * 返回：
   * - 成功：响应正文
   * - 非成功状态码 / 请求出错：null（取消异常照常抛出）
   */
  override suspend fun fetchWeather(
    location: String
  ): String? = try {
    // The location is path-encoded, so a name with spaces or non-ASCII letters stays a single path
    // segment.
    // Runs and tests on this machine set -Danai.weather.url (the weather stand-in).
    val base = System.getProperty("anai.weather.url") ?: "https://wttr.in"
    val realUrl = "$base/${location.encodeURLPath()}?format=j1&lang=zh"
    client.get(realUrl) {
      header(HttpHeaders.UserAgent, "curl/8.0")
    }.takeIf { it.status.isSuccess() }?.bodyAsText()
  } catch (e: CancellationException) {
    // Rethrown so that coroutine cancellation still propagates instead of being reported as null.
    throw e
  } catch (e: Throwable) {
    null
  }
}
