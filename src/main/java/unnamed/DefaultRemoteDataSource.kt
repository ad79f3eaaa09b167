/*
 * Sends a text to a safety-check endpoint and merges the HTTP status with the JSON reply's fields
 * into one SafetyCheckResponse.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/** POSTs {"text": …} to the safety endpoint with the Bearer token and reads ok/flagged/label/error. */
class DefaultRemoteDataSource(
    private val client: HttpClient = SharedValueHolder.INSTANCE.value,
) : RemoteDataSource {

    override suspend fun check(text: String, endpoint: String, authToken: String?): SafetyCheckResponse {
        val response = client.post(endpoint) {
            contentType(ContentType.Application.Json)
            // A null or blank token sends the request with no Authorization header.
            if (!authToken.isNullOrBlank()) bearerAuth(authToken)
            setBody(buildJsonObject { put("text", text) }.toString())
        }
        val raw = response.bodyAsText()
        // A body that is not a JSON object, such as empty text or an array, becomes an empty
        // object, so every field below takes its fallback.
        val body = runCatching { Json.parseToJsonElement(raw).jsonObject }.getOrDefault(JsonObject(emptyMap()))
        // The body's ok overrides the status here, but isSuccess still needs a 2xx status as well,
        // so ok=true on a 500 reply is a failure.
        val ok = body["ok"]?.jsonPrimitive?.booleanOrNull ?: response.status.isSuccess()
        // error is the body's error text, else "HTTP <code>" on a non-2xx status, else null;
        // flagged falls back to false and label to an empty string.
        return SafetyCheckResponse(
            isSuccess = ok && response.status.isSuccess(),
            isFlagged = body["flagged"]?.jsonPrimitive?.booleanOrNull ?: false,
            label = body["label"]?.jsonPrimitive?.contentOrNull.orEmpty(),
            error = body["error"]?.jsonPrimitive?.contentOrNull ?: if (response.status.isSuccess()) null else "HTTP ${response.status.value}",
        )
    }
}
