package chat.anai.app.persona

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.data.local.AnaiDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.TimelineEvent
import unnamed.TimelineRepositoryImpl
import unnamed.TimelineViewModel

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(AndroidJUnit4::class)
class TimelineTest {
    @Before fun mainDispatcher() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After fun resetDispatcher() = Dispatchers.resetMain()

    @Test
    fun timelineShowsOnlyThatPersonasEventsNewestFirst() = runBlocking {
        val db = AnaiDatabase.companion.getDatabase(ApplicationProvider.getApplicationContext<Context>())
        val repository = TimelineRepositoryImpl(db.timelineDao())
        repository.save(TimelineEvent("e1", "p1", 1, "milestone", "初次见面", "", "", 100))
        repository.save(TimelineEvent("e2", "p1", 3, "milestone", "第一次通话", "聊了一小时", "", 300))
        repository.save(TimelineEvent("e3", "p2", 2, "milestone", "别人的事", "", "", 200))

        val viewModel = TimelineViewModel(repository, SavedStateHandle(mapOf("personaId" to "p1")))

        val shown = withTimeout(5_000) { viewModel.timelines.first { it.isNotEmpty() } }
        assertEquals(listOf("第一次通话", "初次见面"), shown.map { it.title })
    }
}
