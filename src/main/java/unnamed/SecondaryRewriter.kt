package unnamed

import java.util.concurrent.CancellationException

/**
 * Second pass over a reply that failed the safety check: the model rewrites it in character
 * without the offending content, and the rewrite is kept only if it passes the check itself.
 */
class SecondaryRewriter(
    private val checker: ContentSafetyChecker,
    private val llmGateway: LlmGateway,
) {
    suspend fun rewrite(text: String, intensity: SafetyIntensity, config: AgentConfig): String? = try {
        val rewritten = llmGateway.chat(
            listOf(LlmMessage("system", REWRITE_PROMPT), LlmMessage("user", text)),
            config.copy(tools = null, toolChoice = null, purpose = "safety-rewrite"),
        ).content.trim()
        rewritten.takeIf { it.isNotBlank() && checker.checkSafety(it, intensity) == SafetyResult.Success }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AppLogger.warn("SecondaryRewriter", "rewrite failed: ${e.message}")
        null
    }

    private companion object {
        const val REWRITE_PROMPT = "改写下面这段角色回复：保持原来的语气、称呼和意思，删去露骨、暴力或违规的内容。只输出改写后的回复正文。"
    }
}
