package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/** The app's JSON helper (kotlinx.serialization): parses JSON object text. */
object JsonParser {
    @JvmStatic
    val json: Json = Json { ignoreUnknownKeys = true; isLenient = true }

    /** Parses [text] as a JSON object; throws if it is not valid JSON or not an object. */
    @JvmStatic
    fun parseObject(text: String): JsonObject = json.parseToJsonElement(text).jsonObject

    /** Same as [parseObject]; a persona's vibe, for example, is read with it. */
    @JvmStatic
    fun parse(text: String): JsonObject = parseObject(text)
}
