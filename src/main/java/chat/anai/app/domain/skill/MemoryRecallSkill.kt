/*
 * Reactive memory_recall tool. MemoryRecallCallMapper rewraps a matched call body in braces, and
 * parseArguments turns it into string arguments. executeWithContext then searches ChatVectorMemory
 * by persona and keyword and returns the formatted recall text. The prompt text and the
 * function-tool schema show the model how to emit that call, with the persona id already filled
 * in.
 */
package chat.anai.app.domain.skill

import chat.anai.app.domain.skill.registry.ManifestBackedSkill
import chat.anai.app.domain.skill.registry.ReactiveSkill
import chat.anai.app.domain.skill.registry.SkillCall
import chat.anai.app.domain.skill.sdk.ExecutionContext
import chat.anai.app.domain.skill.sdk.PromptLayer
import chat.anai.app.domain.skill.sdk.SkillManifest
import unnamed.ApiTool
import unnamed.ApiToolFunction
import unnamed.ChatVectorMemory
import unnamed.JsonParser
import unnamed.Persona
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * 回忆技能 — 响应式：LLM 输出【工具调用】后按关键词检索向量记忆并返回结果
 */
class MemoryRecallSkill(private val chatVectorMemory: ChatVectorMemory) : ReactiveSkill, ManifestBackedSkill {

    override var manifest: SkillManifest? = null

    override val skillId: String get() = TOOL_NAME
    override val assetId: String get() = ASSET_ID

    override suspend fun execute(call: SkillCall, model: String, zhipuApiKey: String): String {
        // Each plain execute call gets a new IO scope; SupervisorJob keeps one failing child from
        // cancelling its siblings.
        val ctx = ExecutionContext(model = model, zhipuApiKey = zhipuApiKey, scope = CoroutineScope(SupervisorJob() + Dispatchers.IO))
        return executeWithContext(call, ctx)
    }

    override suspend fun executeWithContext(call: SkillCall, context: ExecutionContext): String {
        // Missing arguments come back as error text rather than as exceptions; an unparsable call
        // reaches here as an empty map and stops at the keyword check.
        val keyword = call.args["keyword"] ?: return "错误：缺少 keyword"
        val personaId = call.args["personaId"] ?: return "错误：缺少 personaId"

        // At most five records are returned; an empty result yields a not-found message that
        // quotes the keyword.
        val records = chatVectorMemory.search(personaId, keyword, topK = 5)
        if (records.isEmpty()) return "未找到与\"$keyword\"相关的记忆。"

        context.persona
        // Without a persona in the context, recalled lines are attributed to "AI"; the user side
        // is always labelled 用户.
        val aiName = context.persona?.name ?: "AI"
        return chatVectorMemory.formatRecall(records, "用户", aiName)
    }

    override fun buildLabel(persona: Persona, alias: String): String =
        buildPrompt(persona, alias, "")

    override fun buildPrompt(persona: Persona, alias: String, modelFlavor: String): String {
        val m = manifest
        if (m != null) {
            val template = m.buildPrompt(alias, PromptLayer.CORE, modelFlavor)
            if (!template.isBlank()) {
                // Only {personaId} is substituted in the manifest template; a blank template or no
                // manifest falls back to the built-in English text.
                return template.replace("{personaId}", persona.id).trim()
            }
        }
        return """
            ## Memory Recall Tool

            When you need to remember a past event but the current context is insufficient, call:
            【工具调用】memory_recall({"keyword": "keyword", "personaId": "${persona.id}"})
            (Some models may also write memory_recall({...}) without the 【工具调用】prefix.)

            Use specific keywords, e.g. "海边", "青岛", "上次吵架", "搬家".

            Wait for the result before replying.
        """.trimIndent()
    }

    /**
     * One function tool whose schema requires both keyword and personaId, matching the two checks
     * in executeWithContext.
     */
    override fun listTools(modelFlavor: String): List<ApiTool> = listOf(ApiTool(
        "function",
        ApiToolFunction(
            TOOL_NAME,
            "当你需要回忆过去的事件但上下文不足时，搜索与关键词相关的历史聊天记录。关键词应尽量具体，如\"海边\"、\"上次吵架\"、\"搬家\"。",
            mapOf(
                "type" to "object",
                "properties" to mapOf(
                    "keyword" to mapOf("type" to "string", "description" to "搜索关键词，1-3个词最佳"),
                    "personaId" to mapOf("type" to "string", "description" to "当前人格ID")
                ),
                "required" to listOf("keyword", "personaId")
            )
        )
    ))

    override fun isAvailableFor(persona: Persona): Boolean = true

    // Values that are not JSON primitives are kept as their JSON text
    fun parseArguments(argsJson: String): Map<String, String> {
        // Example: {"keyword":"海边","n":3} gives keyword→海边 and n→3; a JSON null becomes the string
        // "null" because contentOrNull is null for it.
        return try {
            JsonParser.parseObject(argsJson).entries.associate {
                it.key to ((it.value as? JsonPrimitive)?.contentOrNull ?: it.value.toString())
            }
        } catch (_: Exception) { emptyMap() }
    }

    companion object {
        const val TOOL_NAME = "memory_recall"
        private const val ASSET_ID = "chat.anai.memory_recall"
    }
}
