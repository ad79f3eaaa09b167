/*
 * Seeds a persona at an intimacy score of 99 and wires the intimacy updater over the note API, the
 * persona repository, a chat repository, the timeline repository and string resources. It then
 * runs one exchange. The checks read the new score both from the value the updater returns and
 * from the stored persona. They also check the single logged event's delta and the timeline entry
 * that marks the level change.
 */
package chat.anai.app.chat

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.data.local.AnaiDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.AuthTokenProvider
import unnamed.ChatMessage
import unnamed.ChatRepository2
import unnamed.IntimacyEventRepositoryImpl
import unnamed.IntimacyUpdater
import unnamed.ItemEntity
import unnamed.ItemRepository
import unnamed.ResourceStringProvider
import unnamed.TimelineRepositoryImpl
import unnamed.VectorSync

/** Job 17: each exchange raises the persona's intimacy, logs it, and a new level goes on her timeline. */
@RunWith(AndroidJUnit4::class)
class IntimacyTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun anExchangeRaisesIntimacyAndANewLevelReachesTheTimeline() = runBlocking {
        val db = AnaiDatabase.companion.getDatabase(context)
        db.itemDao().insertPersona(ItemEntity(id = "p3", name = "Nova"))
        // Starting at 99 means one exchange's rise lands exactly on 100, the score at which the
        // test expects a timeline entry.
        db.itemDao().incrementIntimacy("p3", 99, 10L)
        val personas = ItemRepository(db.itemDao(), object : AuthTokenProvider { override suspend fun getToken(): String? = null })
        // A VectorSync whose calls return at once, so the chat repository's indexing does nothing
        // here.
        val noIndex = object : VectorSync {
            override suspend fun indexMessage(chatId: String, message: ChatMessage) = Unit
            override suspend fun removeMessageAt(chatId: String?, messageTimestamp: Long) = Unit
        }
        val updater = IntimacyUpdater(
            IntimacyEventRepositoryImpl(db.noteApi()), personas, ChatRepository2(db.chatMessageDao(), noIndex, null),
            TimelineRepositoryImpl(db.timelineDao()), ResourceStringProvider(context),
        )

        assertEquals(100, updater.onExchange("p3", "今天好开心"))
        assertEquals(100, personas.getItem("p3")?.intimacyScore)
        // Exactly one event, with delta 1, is expected: 99 + 1 = 100 matches the score asserted
        // above.
        assertEquals(listOf(1), db.noteApi().listEvents("p3", 10).map { it.delta })
        // A fresh timeline repository over the same DAO reads the stored events, so the check does
        // not depend on the updater's own instance.
        assertEquals(listOf("intimacy"), TimelineRepositoryImpl(db.timelineDao()).getEvents("p3").first().map { it.type })
    }
}
