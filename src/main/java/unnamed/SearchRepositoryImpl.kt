/*
 * Answers searches by delegating to SearchDao; message rows are converted to ChatMessage with
 * MessageMapper, while diary rows are returned as the DAO gives them.
 */
package unnamed

class SearchRepositoryImpl(private val searchDao: SearchDao) : SearchRepository {
    /**
     * A term list goes to the DAO's searchMessages, whereas a free-text query goes to
     * searchMessagesByQuery.
     */
    override suspend fun searchHistoricalMessages(personaId: String, terms: List<String>, limit: Int): List<ChatMessage> =
        searchDao.searchMessages(personaId, terms, limit).map(MessageMapper::toDomain)

    override suspend fun searchMessages(personaId: String, query: String, limit: Int): List<ChatMessage> =
        searchDao.searchMessagesByQuery(personaId, query, limit).map(MessageMapper::toDomain)

    override suspend fun searchDiary(personaId: String, query: String, limit: Int): List<DiaryEntry> =
        searchDao.searchDiary(personaId, query, limit)
}
