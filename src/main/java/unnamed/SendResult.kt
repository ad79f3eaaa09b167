package unnamed

/** The outcome of [SendMessagePipeline.send]: the stored reply, or why there is none. */
data class SendResult(
    val isSuccess: Boolean,
    val userMessageId: Long = 0L,
    val replyId: Long = 0L,
    val replyText: String = "",
    val errorMessage: String? = null,
    val isCreditExhausted: Boolean = false,
    val notice: String? = null,
    val safetyResult: SafetyResult? = null,
    val lifeEvents: List<LifeEvent> = emptyList(),
    val recalledMemories: List<String> = emptyList(),
    val toolCalls: List<ToolCall> = emptyList(),
    val llmConfig: AgentConfig? = null,
)
