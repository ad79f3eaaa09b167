/*
 * Reads local statistics before and after seeding one persona, a group chat, four memories, a life
 * event and a message. It checks only each counter's increase, so rows left by other tests do not
 * affect the result. The group chat's persona and memory are seeded so the checks can show that
 * group chats are left out of the counts.
 */
package chat.anai.app.data

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.HongLouGuDuApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.ChartEntity
import unnamed.ChatMessage
import unnamed.ChatRepository2
import unnamed.DaggerAppComponent
import unnamed.EventRow
import unnamed.ItemEntity
import unnamed.UserStatsRepository
import unnamed.VectorSync

@RunWith(AndroidJUnit4::class)
class UserStatsTest {
    private val context = ApplicationProvider.getApplicationContext<HongLouGuDuApplication>()
    private val db = (context.generatedComponent() as DaggerAppComponent.AppComponentImpl).anaiDatabase()

    @Test
    fun localStatisticsCountActiveAndSupersededMemoriesAndSkipGroupChats() = runBlocking {
        val stats = UserStatsRepository(db, context)
        val before = stats.loadStats()
        db.itemDao().insertPersona(ItemEntity("stats1", "小晚"))
        db.itemDao().insertPersona(ItemEntity("group_stats1,stats2", "群聊"))
        val memories = db.embeddingDao()
        // Of stats1's three memories, s3 is the one counted as superseded. The average of 0.5 =
        // (0.75 + 0.25) / 2 shows that s1 and s2 are the active ones.
        memories.insert(ChartEntity("s1", "stats1", "preference", "喜欢猫", "[\"猫\"]", 0.75f, 1L, 0, null, null, null, ""))
        memories.insert(ChartEntity("s2", "stats1", "milestone", "初见", "[\"初见\"]", 0.25f, 2L, 0, null, null, null, ""))
        memories.insert(ChartEntity("s3", "stats1", "preference", "旧的偏好", "[]", 1.0f, 3L, 0, null, "s1", null, ""))
        memories.insert(ChartEntity("s4", "group_stats1,stats2", "preference", "群里的", "[]", 1.0f, 4L, 0, null, null, null, ""))
        db.eventDao().upsertEvents(listOf(EventRow(0L, "stats1", "meal", "{}", "e1", 1L)))
        // An index whose calls do nothing, so sendMessage here only touches the chat DAO's side.
        val index = object : VectorSync {
            override suspend fun indexMessage(chatId: String, message: ChatMessage) {}
            override suspend fun removeMessageAt(chatId: String?, messageTimestamp: Long) {}
        }
        ChatRepository2(db.chatMessageDao(), index, null).sendMessage("stats1", "你好", isFromUser = true, timestamp = 5L)

        val after = stats.loadStats()
        // Counters are Doubles, and a key missing before the seeding counts as 0.
        fun added(key: String) = (after[key] as Double) - ((before[key] as Double?) ?: 0.0)
        // s1 and s2 add two active memories and s3 one superseded memory; the group memory s4 adds
        // to none of these counts.
        assertEquals(2.0, added("memoryActive"), 0.0)
        assertEquals(1.0, added("memorySuperseded"), 0.0)
        // Of stats1's two preferences, only s1 is active, so the preference count rises by one.
        assertEquals(1.0, added("memoryByType_preference"), 0.0)
        // Only stats1 raises the persona count; the group_ row is skipped.
        assertEquals(1.0, added("personaCount"), 0.0)
        assertEquals(1.0, added("lifeEventsTotal"), 0.0)
        assertEquals(1.0, added("messagesTotal"), 0.0)
        // The average is checked only on a fresh database, where it covers s1 and s2 alone: (0.75
        // + 0.25) / 2 = 0.5.
        if (before["memoryAvgImportance"] == null) assertEquals(0.5, after["memoryAvgImportance"] as Double, 1e-6)
    }
}
