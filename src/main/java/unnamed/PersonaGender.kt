package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/** Reads a persona's gender ("男"/"女") from the appearance block of its metadata JSON. */
object PersonaGender {
    fun isFemale(metadata: String): Boolean {
        val gender = try {
            (JsonParser.parse(metadata)["appearance"] as? JsonObject)?.get("gender")?.jsonPrimitive?.contentOrNull
        } catch (e: Exception) {
            null
        }
        return gender != "男"
    }
}
