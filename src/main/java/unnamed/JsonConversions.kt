/*
 * Turns nested Kotlin values into kotlinx JsonElement trees by recursion between the two
 * functions.
 */
package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** Turns plain maps, lists, strings, numbers and booleans into JSON elements. */
object JsonConversions {
    /**
     * Keys go through toString, so keys 1 and "1" collide; associate keeps the later entry.
     */
    @JvmStatic
    fun toJsonObject(map: Map<*, *>): JsonObject =
        JsonObject(map.entries.associate { (k, v) -> k.toString() to toJsonElement(v) })

    @JvmStatic
    fun toJsonElement(value: Any?): JsonElement = when (value) {
        // A value matching no branch becomes a JSON string of its toString(), e.g. 'a' becomes
        // "a".
        null -> JsonNull
        is JsonElement -> value
        is Map<*, *> -> toJsonObject(value)
        is Iterable<*> -> JsonArray(value.map { toJsonElement(it) })
        is Array<*> -> JsonArray(value.map { toJsonElement(it) })
        is Boolean -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        else -> JsonPrimitive(value.toString())
    }
}
