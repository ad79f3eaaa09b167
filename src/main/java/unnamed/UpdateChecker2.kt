/*
 * Fetches a JSON object from a URL and maps it into UpdateInfo, returning null on any failure
 * except cancellation. versionName and downloadUrl must be JSON strings; every other field falls
 * back to a default.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.url
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import java.util.Locale

class UpdateChecker2 {
    private val client: HttpClient = SharedValueHolder.INSTANCE.value

    suspend fun fetchUpdateInfo(url: String): UpdateInfo? {
        return try {
            // A network error or a body that is not a JSON object throws and ends in the catch,
            // which returns null.
            val json: JsonObject = client.get { url(url) }.body()
            val versionName = json.getJsonString("versionName") ?: return null
            val downloadUrl = json.getJsonString("downloadUrl") ?: return null
            // Falls back to the text after the last slash, so a/b/app.apk gives app.apk.
            val fileName = json.getJsonString("fileName") 
                ?: downloadUrl.substringAfterLast('/')
            val publishedAt = json.getJsonString("publishedAt") ?: ""
            val releaseNotes = json.getJsonString("releaseNotes")
            // Missing, non-primitive or unparsable values become 0.
            val versionCode = (json["versionCode"] as? JsonPrimitive)?.intOrNull ?: 0
            val sha256 = json.getJsonString("sha256")?.trim()?.lowercase() ?: ""
            val forceUpdate = (json["forceUpdate"] as? JsonPrimitive)?.booleanOrNull ?: false
            val minVersionCode = (json["minVersionCode"] as? JsonPrimitive)?.intOrNull ?: 0

            UpdateInfo(
                versionName = versionName,
                downloadUrl = downloadUrl,
                fileName = fileName,
                publishedAt = publishedAt,
                releaseNotes = releaseNotes,
                versionCode = versionCode,
                sha256 = sha256,
                forceUpdate = forceUpdate,
                minVersionCode = minVersionCode
            )
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of turning into a null result.
            throw e
        } catch (_: Throwable) {
            null
        }
    }

    private fun JsonObject.getJsonString(key: String): String? {
        val p = this[key] as? JsonPrimitive ?: return null
        // Numbers and booleans give null here, so a numeric versionName makes the whole result
        // null.
        return if (p.isString) p.content else null
    }
}
