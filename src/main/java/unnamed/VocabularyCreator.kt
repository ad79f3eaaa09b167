/*
 * Creates a custom speech-recognition vocabulary by posting a JSON request to a remote endpoint,
 * and returns the new vocabulary ID or null. The request prefix comes from getTimestampSuffix, so
 * it changes with the clock. Each entry's text, weight and lang go into the vocabulary array in
 * input order. A non-success status, a missing or blank ID, and any thrown error all give null,
 * while coroutine cancellation is rethrown.
 */
package unnamed

import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.datetime.Clock
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import kotlin.coroutines.cancellation.CancellationException

class VocabularyCreator : VocabularyApi {
    val httpClient = SharedValueHolder.INSTANCE.value
    // Runs and tests on this machine set -Danai.dashscope.url (the speech stand-in).
    val endpointUrl = (System.getProperty("anai.dashscope.url") ?: "https://dashscope.aliyuncs.com") + "/api/v1/services/audio/asr/customization"

    override suspend fun createVocabulary(apiKey: String, entries: List<VocabularyApi.WordEntry>): String? {
        return try {
            // For example, at epoch millis 1700000012345 the suffix is 12345, giving anai12345.
            // Leading zeros are dropped, so 1700000000042 gives anai42.
            val prefix = "anai${getTimestampSuffix()}"

            val payload = buildJsonObject {
                put("model", "speech-biasing")
                putJsonObject("input") {
                    put("action", "create_vocabulary")
                    put("target_model", "fun-asr-realtime")
                    put("prefix", prefix)
                    putJsonArray("vocabulary") {
                        entries.forEach { entry ->
                            addJsonObject {
                                put("text", entry.text)
                                put("weight", entry.weight)
                                put("lang", entry.lang)
                            }
                        }
                    }
                }
            }

            val response: HttpResponse = httpClient.post(endpointUrl) {
                header("Authorization", "Bearer $apiKey")
                contentType(ContentType.Application.Json)
                setBody(payload)
            }

            if (!response.status.isSuccess()) return null

            val result: JsonObject = response.body()
            // Reads output.vocabulary_id. If output is absent, the chain yields null. If output is
            // not a JSON object or the ID is not a primitive, the conversion throws and the catch
            // returns null.
            val vocabularyId = result["output"]?.jsonObject?.get("vocabulary_id")?.jsonPrimitive?.content
            vocabularyId?.ifBlank { null }
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            null
        }
    }

    // Last five digits of the current epoch milliseconds
    fun getTimestampSuffix(): Long {
        val timestamp = Clock.System.now().toEpochMilliseconds()
        return timestamp % 100000
    }
}
