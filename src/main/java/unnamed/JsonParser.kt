package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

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

    /**
     * Parses [text] as a JSON object into plain values: objects become Maps, arrays Lists, and
     * primitives String, Boolean, Long or Double (null stays null).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun parseToMap(text: String): Map<String, Any?> = plain(parseObject(text)) as Map<String, Any?>

    /** Parses [text] as a JSON object of string values (EncryptedSharedPreferences' stored map). */
    @JvmStatic
    fun parseMap(text: String): Map<String, String> = parseObject(text).mapValues { it.value.jsonPrimitive.content }

    /** Parses [text] as a JSON array of strings. */
    @JvmStatic
    fun parseStringSet(text: String): Set<String> = json.parseToJsonElement(text).jsonArray.map { it.jsonPrimitive.content }.toSet()

    @JvmStatic
    fun mapToJson(map: Map<String, String>): String = toJson(map)

    @JvmStatic
    fun stringSetToJson(set: Set<String>): String = toJson(set)

    /** Writes plain values (Map, Iterable, String, Number, Boolean, null) as JSON text. */
    @JvmStatic
    fun toJson(value: Any?): String = element(value).toString()

    private fun plain(e: JsonElement): Any? = when (e) {
        is JsonObject -> e.mapValues { plain(it.value) }
        is JsonArray -> e.map(::plain)
        JsonNull -> null
        is JsonPrimitive -> if (e.isString) e.content else e.booleanOrNull ?: e.longOrNull ?: e.doubleOrNull
    }

    private fun element(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is JsonElement -> value
        is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to element(it.value) })
        is Iterable<*> -> JsonArray(value.map(::element))
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        else -> JsonPrimitive(value.toString())
    }
}
