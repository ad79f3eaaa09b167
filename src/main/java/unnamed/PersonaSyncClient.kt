package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * Uploads personas to the backend's persona sync endpoint for PersonaSyncManager (the network
 * repository it builds; unrelated to the DAO-backed PersonaRepository). replace asks the server to
 * drop the personas it holds that are not in this upload.
 */
class PersonaSyncClient(private val client: HttpClient = SharedValueHolder.INSTANCE.value) {
    @Serializable
    private class Upload(val platform: String, val personas: List<JsonObject>, val replace: Boolean)

    suspend fun upload(baseUrl: String, token: String, platform: String, personas: List<JsonObject>, replace: Boolean = false) {
        val response = client.post("${baseUrl.trim().removeSuffix("/")}/api/personas/sync") {
            bearerAuth(token)
            contentType(ContentType.Application.Json)
            setBody(Json.encodeToString(Upload(platform, personas, replace)))
        }
        check(response.status.isSuccess()) { "persona sync failed: ${response.status}" }
    }
}
