/*
 * Builds the archive prompt. It runs only when the persona's archive keyword appears in the user's
 * message, and it pairs a transcript of recent non-proactive messages with a mandatory instruction
 * to call write_diary and save_memory.
 */
package unnamed

class ArchivePromptBuilder {
    suspend fun buildArchivePrompt(
        persona: Persona,
        userMessage: String,
        userName: String,
        triggerOn: Boolean,
        loadRecent: suspend (Int) -> List<ChatMessage>
    ): String? {
        val keyword = persona.archiveTriggerWord
        // A blank keyword is treated as "no trigger", since contains with an empty string would be
        // true for every message; a message without the keyword gives null.
        if (keyword.isBlank() || !userMessage.contains(keyword)) return null
        // Asks the loader for 100 messages, drops proactive ones, then reverses the order it
        // returned them in.
        val recentMessages = loadRecent(100).filter { !it.isProactive }.reversed()
        // Each entry is labelled with the user's name or the persona's name by role, and entries
        // are separated by a blank line.
        val text = recentMessages.joinToString("\n\n") { msg ->
            val who = if (msg.role == MessageRole.USER) userName else persona.name
            "$who：${msg.content}"
        }
        // This is blank only when no messages survive the filter, because each entry carries a
        // name and a colon; with no transcript, no archive instruction is produced.
        if (text.isBlank()) return null
        return """
            ## Recent Conversation Records
            $text

            ${"""
            ## Mandatory Archive Instruction
            The user said the archive keyword「$keyword」. This is an archive command. You must execute it unconditionally; do not skip or ignore it.
            1. Call write_diary with a detailed first-person diary based on the conversation above, covering what happened, the user's actions, your reactions, the details of your interaction, and your mood. The diary must be detailed and plot-driven, at least 80 Chinese characters. Diary text goes in the content parameter only, never in your reply.
            2. Call save_memory at least once to extract the most important new information from the conversation above. type must be one of preference/personal_fact/interest_signal/emotional_moment/milestone/general. Both calls are required.
            """.trimIndent()}
        """.trimIndent()
    }
}
