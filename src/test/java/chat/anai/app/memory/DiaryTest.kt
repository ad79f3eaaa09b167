/*
 * Checks the diary in two ways. The first test goes straight through DiaryRepositoryImpl and
 * SearchRepositoryImpl: it inserts an entry, updates it, confirms that both the observed list and
 * search follow the new text while the old text is no longer found, and confirms that deleting
 * empties the list. The second test renders DiaryScreen from a view model built on the app graph.
 * It checks that a past day shows its summary with the rolled-up entries hidden until expanded,
 * that a search narrows the list, and that opening a card lets it be deleted.
 */
package chat.anai.app.memory

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.HongLouGuDuApplication
import chat.anai.app.data.local.AnaiDatabase
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.time.LocalDate
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import unnamed.DaggerAppComponent
import unnamed.DiaryEntry
import unnamed.DiaryRepositoryImpl
import unnamed.DiaryScreen
import unnamed.DiaryViewModel
import unnamed.SearchRepositoryImpl

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h800dp")
class DiaryTest {
    @get:Rule val compose = createAndroidComposeRule<ComponentActivity>()
    /**
     * The database comes from the companion's getDatabase rather than the Hilt graph, and only the
     * first test uses it.
     */
    private val db = AnaiDatabase.companion.getDatabase(ApplicationProvider.getApplicationContext<Context>())

    @Test
    fun aDiaryEntryIsEditedFoundBySearchAndDeleted() = runBlocking {
        val diary = DiaryRepositoryImpl(db.diaryEntryDao())
        val search = SearchRepositoryImpl(db.searchDao())
        diary.insert(DiaryEntry("d1", "p1", "2026-12-16", "平静", "今天下雨"))
        // The update replaces both the content and the mood. The assertions below depend on the
        // old text 今天下雨 no longer being present.
        diary.updateEntry("d1", "今天去看了海", "开心")

        assertEquals(listOf("今天去看了海"), diary.observeEntries("p1").first().map { it.content })
        assertEquals(listOf("d1"), search.searchDiary("p1", "看了海", 50).map { it.id })
        // Searching for the old text must return nothing, which shows that search follows the
        // update and does not keep the inserted text.
        assertEquals(emptyList<DiaryEntry>(), search.searchDiary("p1", "下雨", 50))

        diary.deleteEntry("d1")
        assertEquals(emptyList<DiaryEntry>(), diary.observeEntries("p1").first())
    }

    /** The diary page from the graph's view model: a day's raw entries roll up behind its summary, the search card finds, a card opens to delete. */
    @Test
    fun theDiaryPageRollsUpADayFindsAndDeletes() {
        val graph = ApplicationProvider.getApplicationContext<HongLouGuDuApplication>().generatedComponent() as DaggerAppComponent.AppComponentImpl
        val diary = DiaryRepositoryImpl(graph.anaiDatabase().diaryEntryDao())
        // The entries are dated three days back so they belong to a past day and not today. The
        // ISO date string is also the day header asserted on the screen.
        val past = LocalDate.now().minusDays(3).toString()
        runBlocking {
            diary.insert(DiaryEntry("dp_t", "dp", LocalDate.now().toString(), "开心", "今天去了公园"))
            // One summary and two rolled-up raw entries share the same past day, and the expand
            // label checked below counts those two.
            diary.insert(DiaryEntry("dp_s", "dp", past, "平静", "那天的小结", isSummary = true))
            diary.insert(DiaryEntry("dp_r1", "dp", past, "平静", "早上下雨", isRolledUp = true))
            diary.insert(DiaryEntry("dp_r2", "dp", past, "平静", "晚上看书", isRolledUp = true))
        }
        val component = DaggerAppComponent.ViewModelCBuilder(graph, DaggerAppComponent.ActivityRetainedCImpl(graph, null))
            .savedStateHandle(SavedStateHandle(mapOf("personaId" to "dp"))).viewModelLifecycle(RetainedLifecycleImpl()).build()
        val vm = ((component as DaggerAppComponent.ViewModelCImpl).hiltViewModelMap[DiaryViewModel::class.java] as Provider<*>).get() as DiaryViewModel
        compose.setContent { DiaryScreen(vm) }

        compose.waitUntil(10_000) { compose.onAllNodesWithText("那天的小结").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(past).assertExists()
        compose.onNodeWithText("早上下雨").assertDoesNotExist()
        compose.onNodeWithText("展开 2 篇原始日记").performClick()
        compose.onNodeWithText("早上下雨").assertExists()

        compose.onNodeWithContentDescription("搜索").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("公园")
        // The summary disappearing while today's entry appears shows that the search results have
        // replaced the day list.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("那天的小结").fetchSemanticsNodes().isEmpty() && compose.onAllNodesWithText("今天去了公园").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("今天去了公园").performClick()
        compose.onNodeWithText("删除").performClick()
        // The deletion is confirmed through the repository rather than the screen, by polling
        // until dp_t is gone.
        compose.waitUntil(10_000) { runBlocking { diary.observeEntries("dp").first() }.none { it.id == "dp_t" } }
    }
}
