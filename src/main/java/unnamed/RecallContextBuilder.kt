/*
 * Searches past chat messages for given terms and turns the hits into system-prompt text.
 * loadRecallContext resolves the user's alias, keeps at most 50 matches and hands them to
 * formatRecallContext, which appends them to an existing prompt or wraps them in a standalone
 * recall preamble.
 */
package unnamed

class RecallContextBuilder(
    private val searchRepository: SearchRepository,
    private val userAliasResolver: UserAliasResolver,
    private val dateTimeFormatter: DateTimeFormatter2
) {
    data class RecallResult(
        val messages: List<ChatMessage>,
        val recallContext: String?
    ) {
        override fun toString(): String = "Result(messages=$messages, recallContext=$recallContext)"
    }

    suspend fun loadRecallContext(
        userMessage: String,
        searchTerms: List<String>,
        persona: Persona,
        baseSystemPrompt: String?
    ): RecallResult {
        // With no terms nothing is searched and the context is null, whereas an empty search
        // result below keeps the base prompt.
        if (searchTerms.isEmpty()) return emptyResult()

        val userAlias = userAliasResolver.resolve(persona)
        val recalled = searchRepository.searchHistoricalMessages(userMessage, searchTerms, 50)
            .take(50)

        if (recalled.isEmpty()) {
            return RecallResult(emptyList(), baseSystemPrompt)
        }

        val formatted = formatRecallContext(recalled, searchTerms, userAlias, baseSystemPrompt)
        return RecallResult(recalled, formatted)
    }

    fun formatRecallContext(
        recalled: List<ChatMessage>,
        searchTerms: List<String>,
        userAlias: String,
        baseSystemPrompt: String?
    ): String {
        // Each hit becomes one line: its formatted timestamp, the alias for user messages or a
        // fixed label otherwise, and at most 200 characters of content.
        val recallText = recalled.joinToString("\n\n") { message ->
            val speaker = if (message.role == MessageRole.USER) userAlias else "你"
            "[${dateTimeFormatter.format(message.timestamp)}] $speaker：${message.content.take(200)}"
        }
        val searchQuery = searchTerms.joinToString("、")
        val preview = "【搜索: $searchQuery】\n$recallText"
        // A null or blank base prompt gets the standalone preamble. Otherwise, merged text longer
        // than 4,000 characters keeps only its last 3,800, so the appended results survive behind
        // a truncation marker.
        val appendedContext = baseSystemPrompt?.takeIf(String::isNotBlank)?.let { existing ->
            (existing + "\n\n" + preview).let { merged ->
                if (merged.length > 4_000) "...[较早的搜索结果已截断]\n\n" + merged.takeLast(3_800) else merged
            }
        } ?: "【相关回忆】\n以下是与你刚才提到的内容相关的历史对话片段，请基于这些回忆来回应：\n\n$preview\n\n（以上是回忆上下文，不要直接复述，请自然地融入你的回应中）"
        return appendedContext
    }

    fun emptyResult(): RecallResult {
        return RecallResult(emptyList(), null)
    }
}
