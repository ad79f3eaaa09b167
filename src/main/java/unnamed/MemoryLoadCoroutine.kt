/*
 * Loads the first page (offset 0) of memories into shared Compose states, choosing the repository
 * query from the current search text and type filter. Before querying it clears the list, assumes
 * more pages exist and raises isLoading; afterwards it decides hasMore from the page size.
 * Failures other than cancellation are logged and treated as an empty page.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException

/**
 * 记忆加载协程：按搜索词和类型筛选加载第一页记忆 (MemoryWallScreen's first page, on each change of its
 * query or type).
 */
suspend fun loadEntries(
    repository: MemoryCoreRepository,
    ownerId: String,
    pageSize: Int,
    entries: MutableState<List<Memory>>,
    hasMore: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    searchQuery: MutableState<String>,
    selectedType: MutableState<String?>
) {
    entries.value = emptyList()
    hasMore.value = true
    isLoading.value = true
    try {
        val results = try {
            when {
                // Branches are tried in order: query "cat" with a type set uses
                // searchMemoriesByRange, while "cat" with no type uses searchMemoriesPaged.
                searchQuery.value.isNotBlank() && selectedType.value != null ->
                    repository.searchMemoriesByRange(ownerId, searchQuery.value, selectedType.value!!, pageSize, 0)
                searchQuery.value.isNotBlank() ->
                    repository.searchMemoriesPaged(ownerId, searchQuery.value, pageSize, 0)
                selectedType.value != null ->
                    repository.searchMemoriesByRange(ownerId, "", selectedType.value!!, pageSize, 0)
                else -> repository.searchMemoriesByRange(ownerId, "", "", pageSize, 0)
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not swallowed as a load failure.
            throw e
        } catch (e: Exception) {
            AppLogger.error("MemoryWall", "记忆加载失败", e)
            hasMore.value = false
            emptyList()
        }

        // A short page ends paging: pageSize 20 with 12 results sets hasMore false, while exactly
        // 20 keeps it true.
        if (results.size < pageSize) {
            hasMore.value = false
        }

        entries.value = results

        if (searchQuery.value.isNotBlank()) {
            AnalyticsTracker3.INSTANCE.trackMemorySearch(searchQuery.value.length, results.size)
        }
    } finally {
        // Runs even on cancellation, so isLoading never stays stuck on.
        isLoading.value = false
    }
}
