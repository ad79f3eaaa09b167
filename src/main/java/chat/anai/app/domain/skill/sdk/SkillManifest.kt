package chat.anai.app.domain.skill.sdk

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import unnamed.FileSource

/**
 * A skill's manifest, read from `skills/<id>/manifest.json` in the assets.
 *
 * Keys: `id`, `name`, `description`, `type` (declarative / reactive / passive), `handlerClass`,
 * `configSchema` (key -> {type, required, default, description, options}), and `prompt` with a
 * text per layer (`core`, `full`); a layer's text may instead be an object of model flavor ->
 * text with a `default` entry. The whole JSON stays readable through [json] (the DSL reads its
 * `handler`, `reactive` and `passive` sections there).
 */
class SkillManifest(val json: JsonObject) {
    val id: String = json.string("id") ?: ""
    val name: String = json.string("name") ?: id
    val description: String = json.string("description") ?: ""
    val type: String = json.string("type") ?: "declarative"
    val handlerClass: String? = json.string("handlerClass")
    val configSchema: Map<String, ConfigField> = parseConfigSchema(json["configSchema"] as? JsonObject)

    fun isValid(): Boolean = id.isNotBlank() && name.isNotBlank()

    /** The prompt of [layer] for [modelFlavor], with `{alias}` replaced by [alias]. */
    fun buildPrompt(alias: String, layer: PromptLayer, modelFlavor: String = ""): String {
        val text = when (layer) {
            PromptLayer.METADATA -> if (description.isBlank()) name else "$name: $description"
            PromptLayer.CORE -> layerText("core", modelFlavor)
            PromptLayer.FULL -> layerText("full", modelFlavor).ifBlank { layerText("core", modelFlavor) }
        }
        return text.replace("{alias}", alias)
    }

    /** The label of a skill that has no prompt of its own: its core prompt. */
    fun buildLabel(alias: String): String = buildPrompt(alias, PromptLayer.CORE)

    private fun layerText(key: String, modelFlavor: String): String {
        val prompt = json["prompt"] as? JsonObject ?: return ""
        return when (val entry = prompt[key]) {
            is JsonPrimitive -> entry.contentOrNull ?: ""
            is JsonObject -> (entry[modelFlavor] as? JsonPrimitive)?.contentOrNull
                ?: (entry["default"] as? JsonPrimitive)?.contentOrNull ?: ""
            else -> ""
        }
    }

    companion object {
        private val parser = Json { ignoreUnknownKeys = true }

        /** Reads the manifest of [assetId] (an id, `skills/<id>`, or a `.json` path); null if it is missing or unreadable. */
        fun load(source: FileSource, assetId: String): SkillManifest? =
            try {
                fromSource(source, assetId)
            } catch (e: Exception) {
                null
            }

        /** Reads and parses the manifest of [assetId]; throws if it cannot be read. */
        fun fromSource(source: FileSource, assetId: String): SkillManifest {
            val path = when {
                assetId.endsWith(".json") -> assetId
                assetId.startsWith("skills/") -> "$assetId/manifest.json"
                else -> "skills/$assetId/manifest.json"
            }
            val text = String(source.readBytes(path), Charsets.UTF_8)
            return SkillManifest(parser.parseToJsonElement(text) as JsonObject)
        }

        private fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

        private fun parseConfigSchema(schema: JsonObject?): Map<String, ConfigField> {
            if (schema == null) return emptyMap()
            return schema.mapNotNull { (key, value: JsonElement) ->
                val field = value as? JsonObject ?: return@mapNotNull null
                key to ConfigField(
                    field.string("type") ?: "string",
                    (field["required"] as? JsonPrimitive)?.booleanOrNull ?: false,
                    field.string("default"),
                    field.string("description") ?: "",
                    (field["options"] as? kotlinx.serialization.json.JsonArray)
                        ?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull },
                )
            }.toMap()
        }
    }
}
