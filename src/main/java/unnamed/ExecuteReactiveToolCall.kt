package unnamed

import chat.anai.app.domain.skill.registry.SkillCall
import chat.anai.app.domain.skill.registry.SkillRegistry

/**
 * Runs one reactive tool call through [SkillRegistry.dispatchReactiveCall] (exact skill id, then
 * id prefix, then tool name). A tool call id that already ran since the last [reset] (the start
 * of a turn) gets its earlier result instead of running the skill twice.
 */
class ExecuteReactiveToolCall {
    private val results = java.util.concurrent.ConcurrentHashMap<String, String>()

    fun reset() {
        results.clear()
    }

    suspend fun execute(call: SkillCall, modelName: String, apiKey: String?): String {
        val callId = call.toolCallId
        if (callId != null) results[callId]?.let { return it }
        val result = SkillRegistry.dispatchReactiveCall(call, modelName, apiKey ?: "")?.toString() ?: ""
        if (callId != null) results[callId] = result
        return result
    }
}
