package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

/** Turns personas into the JSON objects the persona sync endpoint takes. */
object PersonaMapper {
    fun toPayload(persona: Persona): JsonObject = Json.encodeToJsonElement(persona).jsonObject

    fun toPayloads(personas: List<Persona>): List<JsonObject> = personas.map(::toPayload)
}
