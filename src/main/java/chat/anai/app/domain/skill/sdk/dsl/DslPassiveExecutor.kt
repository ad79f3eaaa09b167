/*
 * Finds every match of the harvest marker pattern in a reply and runs the configured harvest
 * actions on it. Group 1 of each match is read as a flat JSON object of strings, and every action
 * runs with those inputs in list order. The actions share one variables map for the whole reply. A
 * failure on one match is logged and the next match still runs, but coroutine cancellation is
 * passed on.
 */
package chat.anai.app.domain.skill.sdk.dsl

import chat.anai.app.domain.skill.registry.HarvestContext
import chat.anai.app.domain.skill.registry.PassiveSkill
import chat.anai.app.domain.skill.sdk.SkillManifest
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.util.concurrent.CancellationException
import unnamed.AppLogger
import unnamed.Persona

class DslPassiveExecutor(
    val manifest: SkillManifest,
    private val dslConfig: DslPassiveConfig
) : PassiveSkill {

    override val skillId: String = manifest.id

    override suspend fun runPassive(context: HarvestContext) {
        // With no harvest section, or a blank pattern, the reply is left untouched and nothing is
        // logged.
        val harvest = dslConfig.harvest ?: return
        val pattern = harvest.markerPattern
        if (pattern.isBlank()) return

        // An invalid pattern throws here, before the per-match try, so the exception reaches the
        // caller.
        val markerRegex = pattern.toRegex()
        val matches = markerRegex.findAll(context.reply).toList()

        // This one map is passed to every action for every match in this reply.
        val localVars = initialVariables()

        for (match in matches) {
            try {
                // The pattern needs at least one capture group. Without one, this index throws and
                // the match is logged and skipped.
                val jsonStr = match.groupValues[1]
                val args = parseVariables(jsonStr)
                for (action in harvest.actions) {
                    action.execute(
                        inputs = args,
                        variables = localVars,
                        outputs = emptyMap(),
                        context = null,
                        harvestContext = context
                    )
                }
            } catch (e: CancellationException) {
                // Rethrown so the generic catch below does not stop coroutine cancellation.
                throw e
            } catch (e: Exception) {
                // 捕获并记录日志，不影响整个收集流水线
                AppLogger.warn("Xingang-DslPassive", "Harvest failed for ${manifest.id}", e)
            }
        }
    }

    // persona 设定中 skills.<名称> 可为布尔值或带 enabled 的对象，未设定时视为可用
    override fun isAvailableFor(persona: Persona): Boolean {
        return try {
            // The key is the last dotted segment of the id, so an id of a.b.weather looks up
            // skills.weather.
            val root = JsonParser.parseString(persona.vibe).asJsonObject
            val skillsMap = (root["skills"] as? JsonObject)
            val key = manifest.id.substringAfterLast('.')
            val entry = skillsMap?.get(key)
            when {
                entry == null -> true
                // The strings "true" and "false" decide the result. Any other primitive, such as
                // "yes" or 0, falls through to available.
                entry is JsonPrimitive && entry.asString.toBooleanStrictOrNull() != null -> entry.asString.toBooleanStrict()
                // {"enabled": false} disables the skill, while an object without a readable
                // enabled flag leaves it available.
                entry is JsonObject -> (entry["enabled"] as? JsonPrimitive)?.asString?.toBooleanStrictOrNull() ?: true
                else -> true
            }
        } catch (_: Exception) { true }
    }

    override fun buildLabel(persona: Persona, alias: String): String {
        return manifest.buildLabel(alias)
    }

    private fun initialVariables(): Map<String, String> {
        return emptyMap() // 目前 variables 初始为空
    }

    private fun parseVariables(jsonStr: String): Map<String, String> {
        val trimmed = jsonStr.trim()
        return try {
            if (trimmed.startsWith("{")) {
                val obj = JsonParser.parseString(trimmed).asJsonObject
                // A JSON null becomes the string "null". A nested object or array makes
                // asJsonPrimitive throw, which empties the whole map.
                obj.entrySet().associate { (k, v) -> k to (if (v.isJsonNull) v.toString() else v.asJsonPrimitive.asString) }
            } else {
                emptyMap()
            }
        } catch (_: Exception) {
            emptyMap()
        }
    }
}
