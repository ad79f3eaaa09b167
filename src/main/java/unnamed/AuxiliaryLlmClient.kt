package unnamed

import java.util.concurrent.CancellationException

/** One-shot helper prompts (no tools, no history) for the chat screen's side tasks. */
class AuxiliaryLlmClient(private val llmGateway: LlmGateway) {
    /** The model's trimmed answer, or null when the call fails or the answer is blank. */
    suspend fun complete(systemPrompt: String, userPrompt: String, config: AgentConfig): String? = try {
        llmGateway.chat(listOf(LlmMessage("system", systemPrompt), LlmMessage("user", userPrompt)), config)
            .content.trim().ifBlank { null }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AppLogger.warn("AuxiliaryLlmClient", "auxiliary call failed: ${e.message}")
        null
    }

    companion object {
        fun adaptConfig(config: AgentConfig): AgentConfig =
            config.copy(tools = null, toolChoice = null, purpose = "auxiliary", maxTokens = config.maxTokens ?: 512)
    }
}
