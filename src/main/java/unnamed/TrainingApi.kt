/*
 * Sends a user's training-data consent choice and single conversation samples to a server as
 * authenticated JSON POST requests. Both calls return true only for a success status. They return
 * false for blank credentials, a failed status or any thrown error, and they rethrow coroutine
 * cancellation. buildSamplesUrl trims the base URL and strips one trailing slash, the same way the
 * consent call does inline.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class TrainingApi(
    private val client: HttpClient = SharedValueHolder.INSTANCE.value,
) {
    suspend fun updateConsent(baseUrl: String, token: String, enabled: Boolean): Boolean {
        // A blank token returns false without any network request.
        if (token.isBlank()) {
            return false
        }

        return try {
            val response = client.post("${baseUrl.trim().removeSuffix("/")}/api/training/consent") {
                bearerAuth(token)
                contentType(ContentType.Application.Json)
                setBody(
                    buildJsonObject {
                        // The body is {"enabled": true} or {"enabled": false}.
                        put("enabled", enabled)
                    },
                )
            }
            response.status.isSuccess()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            false
        }
    }

    @Suppress("LongParameterList")
    suspend fun postTrainingSamples(
        baseUrl: String,
        token: String,
        salt: String,
        sampleDate: String,
        userText: String,
        assistantText: String,
    ): Boolean {
        // Both the token and the salt must be non-blank, but the texts and sampleDate are sent as
        // given, even when empty.
        if (token.isBlank() || salt.isBlank()) {
            return false
        }

        return try {
            val payload = buildJsonObject {
                // Builds {"samples":[{salt, sampleDate, messages:[user, assistant]}]}, with one
                // sample per call and the user turn placed before the assistant turn.
                putJsonArray("samples") {
                    addJsonObject {
                        put("salt", salt)
                        put("sampleDate", sampleDate)
                        putJsonArray("messages") {
                            addJsonObject {
                                put("role", "user")
                                put("text", userText)
                            }
                            addJsonObject {
                                put("role", "assistant")
                                put("text", assistantText)
                            }
                        }
                    }
                }
            }

            val response = client.post(buildSamplesUrl(baseUrl)) {
                bearerAuth(token)
                contentType(ContentType.Application.Json)
                setBody(payload)
            }
            response.status.isSuccess()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            false
        }
    }

    fun buildSamplesUrl(baseUrl: String): String {
        return "${baseUrl.trim().removeSuffix("/")}/api/training/samples"
    }

}
