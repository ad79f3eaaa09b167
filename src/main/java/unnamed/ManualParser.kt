package unnamed

import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/** Reads manual.json: `{"sections": [{"id", "title", "content"}, …]}`. */
object ManualParser {
    /** The sections, or null when the text is missing, not that JSON, or holds no complete section. */
    fun parse(raw: String?): List<ManualSection>? {
        if (raw.isNullOrBlank()) return null
        val items = try {
            (Json.parseToJsonElement(raw) as? JsonObject)?.get("sections") as? JsonArray
        } catch (e: Exception) {
            null
        } ?: return null
        val sections = items.mapNotNull { item ->
            val obj = item as? JsonObject ?: return@mapNotNull null
            val id = obj["id"]?.jsonPrimitive?.contentOrNull
            val title = obj["title"]?.jsonPrimitive?.contentOrNull
            val content = obj["content"]?.jsonPrimitive?.contentOrNull
            if (id.isNullOrBlank() || title.isNullOrBlank() || content == null) null
            else ManualSection(id = id, title = title, content = content)
        }
        return sections.ifEmpty { null }
    }
}

/** The body of a GET on [url]; null when the server does not answer 2xx. */
suspend fun fetchRawFromNetwork(url: String): String? {
    val response = SharedValueHolder.INSTANCE.value.get(url)
    return if (response.status.isSuccess()) response.bodyAsText() else null
}
