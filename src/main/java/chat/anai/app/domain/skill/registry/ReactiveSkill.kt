package chat.anai.app.domain.skill.registry

import chat.anai.app.domain.skill.sdk.ExecutionContext
import unnamed.ApiTool

/**
 * A skill that the persona can call during conversation.
 *
 * Extends [Skill] with:
 *   - listTools for the tools this skill exposes
 *   - execute(SkillCall, ...) for running tool calls
 *
 * Kotlin form of ReactiveSkill.java: its implementers override execute as a suspend function.
 */
interface ReactiveSkill : Skill {
    suspend fun execute(call: SkillCall, modelName: String, apiKey: String): String

    /**
     * Skills that need more from the context than the model name and API key must override this.
     * The default passes on only the model name and API key; the rest of the context is dropped.
     */
    suspend fun executeWithContext(call: SkillCall, context: ExecutionContext): String =
        execute(call, context.model, context.zhipuApiKey ?: "")

    /** By default a skill exposes no tools. */
    fun listTools(modelFlavor: String): List<ApiTool> = emptyList()
}
