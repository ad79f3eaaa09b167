/*
 * Turns a regex match into a SkillCall for the executor's skill. It wraps group 1 in braces and
 * parses it as a JSON object of string values. Any failure yields null.
 */
package chat.anai.app.domain.skill.sdk.dsl

import chat.anai.app.domain.skill.registry.SkillCall
import com.google.gson.JsonParser

internal class ParseCalls1(private val executor: DslReactiveExecutor) : Function1<MatchResult, SkillCall?> {
    override fun invoke(match: MatchResult): SkillCall? {
        return try {
            // For example, group 1 "city":"Paris" is parsed as {"city":"Paris"}.
            val argsObj = JsonParser.parseString("{${match.groupValues[1]}}").asJsonObject
            val args = argsObj.entrySet().associate { (k, v) ->
                k to (if (v.isJsonNull) v.toString() else v.asJsonPrimitive.asString)
            }
            SkillCall(executor.skillId, args, null, null, null)
        } catch (_: Exception) { null }
    }
}
