package unnamed

/** Web search and page reading for the browser skill; WebSearchService implements it. */
interface SearchProvider {
    suspend fun search(
        query: String,
        llmProvider: String,
        llmApiKey: String?,
        baseUrl: String,
        model: String?,
    ): List<WebSearchResult>

    suspend fun fetchPage(url: String): PageResult

    fun formatResults(results: List<WebSearchResult>): String

    fun formatPage(result: PageResult): String
}
