package unnamed

/**
 * The per-turn context sections of a chat prompt (AppModule's PromptBuilder binding; PromptBuilder2
 * is its implementation). The static prompt-text utility PromptBuilder keeps that name.
 */
interface ChatPromptBuilder {
    suspend fun buildTimePrompt(chatId: String, partnerName: String, userName: String): String

    suspend fun buildAbsenceHint(chatId: String, unusedText: String, partnerName: String): String

    suspend fun buildMemorySection(personaId: String, currentMessage: String): String

    suspend fun buildLocationHint(scope: LocationQueryContext, partnerName: String): String
}
