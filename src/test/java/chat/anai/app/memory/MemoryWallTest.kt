package chat.anai.app.memory

import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.HongLouGuDuApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.DaggerAppComponent
import unnamed.Memory
import unnamed.MemoryCoreRepository
import unnamed.loadEntries

@RunWith(AndroidJUnit4::class)
class MemoryWallTest {
    private val graph = ApplicationProvider.getApplicationContext<HongLouGuDuApplication>().generatedComponent() as DaggerAppComponent.AppComponentImpl

    private fun memory(id: String, type: String, content: String, at: Long) =
        Memory(id, "wall", type, content, "[\"海边\"]", 0.5f, at, 0, null, null, null, "", null, false, null, null, null, false)

    @Test
    fun theWallSearchesFiltersAndDeletesStoredMemories() = runBlocking {
        val repo = graph.memoryCoreRepositoryProvider.get() as MemoryCoreRepository // the wall view model's
        repo.storeMemory(memory("m1", "preference", "喜欢吃火锅", 100))
        repo.storeMemory(memory("m2", "milestone", "第一次一起去海边", 200))
        repo.storeMemory(memory("m3", "preference", "不喜欢香菜", 300))

        // The wall's first page, as its screen loads it on each change of query or type.
        val page = mutableStateOf(emptyList<Memory>())
        val hasMore = mutableStateOf(true)
        val query = mutableStateOf("")
        val type = mutableStateOf<String?>(null)
        suspend fun firstPage(q: String, t: String?): List<String> {
            query.value = q
            type.value = t
            loadEntries(repo, "wall", 40, page, hasMore, mutableStateOf(false), query, type)
            return page.value.map { it.id }
        }
        assertEquals(listOf("m3", "m2", "m1"), firstPage("", null))
        assertEquals(listOf("m3", "m1"), firstPage("", "preference"))
        assertEquals(listOf("m1"), firstPage("火锅", null))
        assertEquals(listOf("m3"), firstPage("香菜", "preference"))
        assertFalse(hasMore.value)
        assertEquals(listOf("m2"), repo.searchMemoriesByRange("wall", "", "", 1, 1).map { it.id })

        repo.deleteMemories(listOf("m2"), "wall")
        assertEquals(listOf("m3", "m1"), repo.findByPersona("wall").map { it.id })
    }
}
