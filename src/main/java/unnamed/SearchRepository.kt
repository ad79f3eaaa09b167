package unnamed

/** Full-text search over the stored chat messages and diary entries of one persona. */
interface SearchRepository {
    suspend fun searchHistoricalMessages(personaId: String, terms: List<String>, limit: Int): List<ChatMessage>

    suspend fun searchMessages(personaId: String, query: String, limit: Int): List<ChatMessage>

    suspend fun searchDiary(personaId: String, query: String, limit: Int): List<DiaryEntry>
}
