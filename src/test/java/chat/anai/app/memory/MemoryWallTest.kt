package chat.anai.app.memory

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.data.local.AnaiDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.EmbeddingService
import unnamed.Memory
import unnamed.MemoryCoreRepositoryImpl
import unnamed.MemoryDao2Impl

@RunWith(AndroidJUnit4::class)
class MemoryWallTest {
    private val db = AnaiDatabase.companion.getDatabase(ApplicationProvider.getApplicationContext<Context>())

    private fun memory(id: String, type: String, content: String, at: Long) =
        Memory(id, "wall", type, content, "[\"海边\"]", 0.5f, at, 0, null, null, null, "", null, false, null, null, null, false)

    @Test
    fun theWallSearchesFiltersAndDeletesStoredMemories() = runBlocking {
        val repo = MemoryCoreRepositoryImpl(MemoryDao2Impl(db), EmbeddingService)
        repo.storeMemory(memory("m1", "preference", "喜欢吃火锅", 100))
        repo.storeMemory(memory("m2", "milestone", "第一次一起去海边", 200))
        repo.storeMemory(memory("m3", "preference", "不喜欢香菜", 300))

        assertEquals(listOf("m3", "m2", "m1"), repo.searchMemoriesByRange("wall", "", "", 40, 0).map { it.id })
        assertEquals(listOf("m3", "m1"), repo.searchMemoriesByRange("wall", "", "preference", 40, 0).map { it.id })
        assertEquals(listOf("m1"), repo.searchMemoriesByRange("wall", "火锅", "", 40, 0).map { it.id })
        assertEquals(listOf("m2"), repo.searchMemoriesByRange("wall", "", "", 1, 1).map { it.id })

        repo.deleteMemories(listOf("m2"), "wall")
        assertEquals(listOf("m3", "m1"), repo.findByPersona("wall").map { it.id })
    }
}
