package unnamed

import chat.anai.app.domain.skill.registry.ReactiveSkill
import chat.anai.app.domain.skill.registry.SkillCall
import chat.anai.app.domain.skill.registry.SkillRegistry
import chat.anai.app.domain.skill.sdk.ExecutionContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext

/**
 * Runs one reactive tool call of a chat turn (ReactiveSkillExecutor.execute(call, userContent,
 * personaId)). A call named by a skill's id runs that skill with the turn's [ExecutionContext]
 * (a DSL skill runs only so); any other goes through [SkillRegistry.dispatchReactiveCall] (id
 * prefix, then tool name). A tool call id that already ran since the last [reset] (the start of a
 * turn) gets its earlier result instead of running the skill twice.
 */
class ExecuteReactiveToolCall {
    private val results = java.util.concurrent.ConcurrentHashMap<String, String>()

    fun reset() {
        results.clear()
    }

    suspend fun execute(call: SkillCall, userContent: String, personaId: String?): String {
        val callId = call.toolCallId
        if (callId != null) results[callId]?.let { return it }
        val skill = SkillRegistry.findSkillById(call.skill) as? ReactiveSkill
        val result = skill?.executeWithContext(call, ExecutionContext(personaId = personaId ?: "", scope = CoroutineScope(currentCoroutineContext())))
            ?: SkillRegistry.dispatchReactiveCall(call, userContent, personaId ?: "")?.toString() ?: ""
        if (callId != null) results[callId] = result
        return result
    }
}
