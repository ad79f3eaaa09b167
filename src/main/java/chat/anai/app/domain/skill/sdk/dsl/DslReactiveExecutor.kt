/*
 * Runs a reactive DSL skill when it is called with an ExecutionContext. Config variables come from
 * the settings store, filled in from the manifest schema's defaults. Then either one single action
 * or an ordered chain of steps runs. Each successful step's output is parsed as JSON and stored
 * under its step id in a shared outputs map, so later steps can read earlier results. The first
 * error ends the run with an error string. Otherwise the response template is rendered from the
 * call args, the config, the last stored result and all outputs.
 */
package chat.anai.app.domain.skill.sdk.dsl

import chat.anai.app.domain.skill.registry.ReactiveSkill
import chat.anai.app.domain.skill.registry.SkillCall
import chat.anai.app.domain.skill.sdk.ExecutionContext
import chat.anai.app.domain.skill.sdk.SkillManifest
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import unnamed.Persona
import unnamed.SettingsStore
import kotlinx.serialization.json.JsonElement

class DslReactiveExecutor(
    val manifest: SkillManifest,
    private val dslConfig: DslReactiveConfig,
    private val settings: SettingsStore? = null
) : ReactiveSkill {

    override val skillId: String = manifest.id

    // 解析 skill settings 为 config 变量
    private fun resolveConfig(): Map<String, String> {
        // With no settings store, even the schema defaults are left out.
        val s = settings ?: return emptyMap()
        val schema = manifest.configSchema
        if (schema.isEmpty()) return emptyMap()
        val result = mutableMapOf<String, String>()
        for ((key, entry) in schema) {
            // A stored value wins over the default. A key with neither is left out of the map, so
            // templates see it as absent.
            s.getDslString(manifest.id, key)?.let { result[key] = it }
                ?: entry.defaultValue?.let { result[key] = it }
        }
        return result
    }

    override suspend fun execute(call: SkillCall, name: String, input: String): String {
        // Without an ExecutionContext this always returns an error. Only executeWithContext runs the DSL.
        return "错误：DSL Skill 需要 ExecutionContext 才能执行 HTTP 请求"
    }

    override suspend fun executeWithContext(call: SkillCall, context: ExecutionContext): String {
        return executeInternal(call, context)
    }

    private suspend fun executeInternal(call: SkillCall, context: ExecutionContext): String {
        val executeConfig = dslConfig.execute
            ?: return "错误：DSL 配置缺少 execute 定义"

        val resolvedConfig = resolveConfig()
        // mutableMapOf keeps insertion order, and the last result below relies on that order.
        val variables = mutableMapOf<String, JsonElement>()

        // 执行步骤链
        if (executeConfig.steps.isEmpty()) {
            // With no steps and no singleAction, nothing runs. Rendering then sees empty variables
            // and returns "执行完成" when the template is blank.
            executeConfig.singleAction?.let { singleAction ->
                val result = singleAction.execute(
                    inputs = call.args,
                    variables = resolvedConfig,
                    outputs = variables,
                    context = context,
                    harvestContext = null
                )
                if (result is DslActionResult.Success) {
                    // A success whose value does not parse as JSON is not stored, so it cannot
                    // become the last result.
                    TemplateEngine.INSTANCE.parseJson(result.value)?.let { variables["result"] = it }
                } else if (result is DslActionResult.Error) {
                    return "错误: ${result.message}"
                }
            }
        } else {
            for (step in executeConfig.steps) {
                val result = step.action.execute(
                    inputs = call.args,
                    variables = resolvedConfig,
                    outputs = variables,
                    context = context,
                    harvestContext = null
                )
                if (result is DslActionResult.Success) {
                    TemplateEngine.INSTANCE.parseJson(result.value)?.let {
                        // A blank id still runs the step but drops its output. A repeated id
                        // replaces the value but keeps its first position, so that step may not
                        // count as the last result.
                        if (step.id.isNotBlank()) variables[step.id] = it
                    }
                } else if (result is DslActionResult.Error) {
                    // Later steps are skipped once one step fails.
                    return "错误: ${result.message}"
                }
            }
        }

        // 渲染响应模板
        val responseTemplate = executeConfig.responseTemplate
        // This is the value of the earliest-inserted key among the most recent ones, not
        // necessarily the last step run.
        val lastResult = variables.values.lastOrNull()

        return if (responseTemplate.isNotBlank()) {
            TemplateEngine.INSTANCE.render(
                responseTemplate,
                call.args,
                resolvedConfig,
                lastResult,
                variables
            )
        } else {
            // JsonElement.toString gives JSON text, so a string result comes back with its quotes.
            lastResult?.toString() ?: "执行完成"
        }
    }

    // persona 设定中 skills.<名称> 可为布尔值或带 enabled 的对象，未设定时视为可用
    override fun isAvailableFor(persona: Persona): Boolean {
        return try {
            val root = JsonParser.parseString(persona.vibe).asJsonObject
            val skillsMap = (root["skills"] as? JsonObject)
            val key = manifest.id.substringAfterLast('.')
            val entry = skillsMap?.get(key)
            when {
                entry == null -> true
                (entry is JsonPrimitive && entry.asString.toBooleanStrictOrNull() != null) -> entry.asString.toBooleanStrict()
                (entry is JsonObject) -> (entry["enabled"] as? JsonPrimitive)?.asString?.toBooleanStrictOrNull() ?: true
                else -> true
            }
        } catch (_: Exception) { true }
    }

    override fun buildLabel(persona: Persona, alias: String): String {
        // The persona is not used, and the label depends only on the manifest and the alias.
        return manifest.buildLabel(alias)
    }
}
