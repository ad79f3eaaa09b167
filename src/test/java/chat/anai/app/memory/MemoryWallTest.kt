package chat.anai.app.memory

import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.HongLouGuDuApplication
import chat.anai.app.MainLooperDispatcher
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import unnamed.DaggerAppComponent
import unnamed.Memory
import unnamed.MemoryCoreRepository
import unnamed.MemoryWallScreen
import unnamed.MemoryWallViewModel
import unnamed.loadEntries

@OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h800dp")
class MemoryWallTest {
    // The wall's effects go on on the main thread, as on a device (MainLooperDispatcher).
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>(MainLooperDispatcher())
    private val graph = ApplicationProvider.getApplicationContext<HongLouGuDuApplication>().generatedComponent() as DaggerAppComponent.AppComponentImpl

    private fun memory(id: String, type: String, content: String, at: Long, persona: String = "wall") =
        Memory(id, persona, type, content, "[\"海边\"]", 0.5f, at, 0, null, null, null, "", null, false, null, null, null, false)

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

    /** The wall page from the graph's view model: a type chip filters and a second tap clears it; a card's delete removes the memory. */
    @Test
    fun theWallPageFiltersByTypeAndDeletesACard() {
        val repo = graph.memoryCoreRepositoryProvider.get() as MemoryCoreRepository
        runBlocking {
            repo.storeMemory(memory("w1", "preference", "喜欢吃火锅", 100, "wallui"))
            repo.storeMemory(memory("w2", "milestone", "第一次一起去海边", 200, "wallui"))
        }
        val component = DaggerAppComponent.ViewModelCBuilder(graph, DaggerAppComponent.ActivityRetainedCImpl(graph, null))
            .savedStateHandle(SavedStateHandle()).viewModelLifecycle(RetainedLifecycleImpl()).build()
        val vm = ((component as DaggerAppComponent.ViewModelCImpl).hiltViewModelMap[MemoryWallViewModel::class.java] as Provider<*>).get() as MemoryWallViewModel
        compose.setContent { MemoryWallScreen("wallui", personaViewModel = vm) }

        compose.waitUntil(10_000) { compose.onAllNodesWithText("共 2 条记忆").fetchSemanticsNodes().isNotEmpty() }
        // The chip comes first; a card shows its type too.
        compose.onAllNodesWithText("偏好")[0].performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("共 1 条记忆").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("第一次一起去海边").assertDoesNotExist()
        compose.onAllNodesWithText("偏好")[0].performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("共 2 条记忆").fetchSemanticsNodes().isNotEmpty() }

        // The first tap on a card's delete shows the confirming one.
        compose.onAllNodesWithContentDescription("删除")[0].performClick()
        compose.onAllNodesWithContentDescription("删除")[0].performClick()
        compose.waitUntil(10_000) { runBlocking { repo.findByPersona("wallui") }.size == 1 }
        compose.onNodeWithText("共 1 条记忆").assertExists()
    }

    /** The wall's memories come a page (40) at a time: scrolling near the end loads the rest. */
    @Test
    fun theWallLoadsItsNextPageNearTheEnd() {
        val repo = graph.memoryCoreRepositoryProvider.get() as MemoryCoreRepository
        runBlocking { (1..45).forEach { repo.storeMemory(memory("pg$it", "preference", "第${it}条记忆", it * 1000L, "wallpage")) } }
        val component = DaggerAppComponent.ViewModelCBuilder(graph, DaggerAppComponent.ActivityRetainedCImpl(graph, null))
            .savedStateHandle(SavedStateHandle()).viewModelLifecycle(RetainedLifecycleImpl()).build()
        val vm = ((component as DaggerAppComponent.ViewModelCImpl).hiltViewModelMap[MemoryWallViewModel::class.java] as Provider<*>).get() as MemoryWallViewModel
        compose.setContent { MemoryWallScreen("wallpage", personaViewModel = vm) }

        compose.waitUntil(20_000) { compose.onAllNodesWithText("第45条记忆").fetchSemanticsNodes().isNotEmpty() }
        // Search, chips, the raw-history button, 40 cards and the footer: the footer is the last.
        compose.onNode(hasScrollToIndexAction()).performScrollToIndex(43)
        // Page two (第5条 … 第1条) comes in before the footer, where the list stands.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("第5条记忆").fetchSemanticsNodes().isNotEmpty() }
    }
}
