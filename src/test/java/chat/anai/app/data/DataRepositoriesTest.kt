/*
 * Checks repositories over the graph's database. It covers chat history paging and deletion
 * through an index that records removals, and persona-state saves that keep the stored life
 * fields. It also covers a core archive that appends diary entries, and pending versus historical
 * confirmations. The last tests cover the chat summary, messages-since, and the activity tracker's
 * stored pattern. Some repositories are built directly on DAOs and others are taken from the
 * graph's providers. All of them share one database, so the summary test clears its chat first.
 */
package chat.anai.app.data

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.HongLouGuDuApplication
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.ChangeKind
import unnamed.ChangeReason
import unnamed.ChangeSource
import unnamed.ChatMessage
import unnamed.ConfirmationStatus
import unnamed.CreditLocalRepository
import unnamed.CreditModel
import unnamed.ChatRepository
import unnamed.ChatRepository2
import unnamed.DaggerAppComponent
import unnamed.MessageRole
import unnamed.PersonaStateRepository2
import unnamed.UserBehaviorRepository
import unnamed.UserBehaviorTracker
import unnamed.VectorSync

@RunWith(AndroidJUnit4::class)
class DataRepositoriesTest {
    private val graph = ApplicationProvider.getApplicationContext<HongLouGuDuApplication>().generatedComponent() as DaggerAppComponent.AppComponentImpl
    private val db = graph.anaiDatabase()

    @Test
    fun chatHistoryPagesBackwardsAndDeletesByTimestamp() = runBlocking {
        val unindexed = mutableListOf<Long>()
        // Records each timestamp that the repository asks the index to remove, so the delete below
        // can be checked.
        val index = object : VectorSync {
            override suspend fun indexMessage(chatId: String, message: ChatMessage) {}
            override suspend fun removeMessageAt(chatId: String?, messageTimestamp: Long) { unindexed += messageTimestamp }
        }
        val chat = ChatRepository2(db.chatMessageDao(), index, null)
        // Five messages, m1 to m5, at timestamps 100 to 500. Odd t marks a user message, so m2 and
        // m4 are the assistant's.
        for (t in 1L..5L) chat.sendMessage("c1", "m$t", isFromUser = t % 2 == 1L, timestamp = t * 100)

        // The latest two come back oldest first: m4, then m5.
        assertEquals(listOf("m4", "m5"), chat.getLatestMessages("c1", 2).map { it.content })
        // Before 400, excluding 400 itself, the two closest messages are m2 and m3, again oldest
        // first.
        assertEquals(listOf("m2", "m3"), chat.getMessagesBefore("c1", 400, 2).map { it.content })
        // Recent messages come newest first, so index 1 is m4, an assistant message because its t
        // is even.
        assertEquals(MessageRole.ASSISTANT, chat.getRecentMessages("c1", 2)[1].role)

        // Deletes by timestamp alone and passes that timestamp on to the index's removal.
        chat.deleteMessage(300)
        assertEquals(listOf(300L), unindexed)
        // m3 at 300 is gone, and the full chat reads oldest first.
        assertEquals(listOf("m1", "m2", "m4", "m5"), chat.getMessagesForChat("c1").map { it.content })
    }

    @Test
    fun savingAnOlderStateKeepsTheStoredLifeFieldsAndArchivesAppend() = runBlocking {
        val states = PersonaStateRepository2(db.personaStateDao())
        // The state is read before the life fields are updated, so saving it writes back an older
        // copy. The check shows the stored lifeCash of 50 survives that save.
        val older = states.getOrCreatePersonaState("p2")
        db.personaStateDao().updateLifeState("p2", 50L, 7L, "WORK", "aoi", "{}", "[]", 1L, "[]", 5L)
        states.savePersonaState(older)
        assertEquals(50L, states.getOrCreatePersonaState("p2").lifeCash)

        states.appendDiaryEntry("p2", "第一篇", 1)
        states.appendDiaryEntry("p2", "第二篇", 2)
        // coreArchive holds a JSON array with one object per appended entry. Each object's text
        // field is kept in append order.
        val archive = JSONArray(states.getOrCreatePersonaState("p2").coreArchive)
        assertEquals(listOf("第一篇", "第二篇"), (0 until archive.length()).map { archive.getJSONObject(it).getString("text") })
    }

    @Test
    fun onlyPendingConfirmationsAwaitTheUser() = runBlocking {
        val confirmations = CreditLocalRepository(db.creditDao())
        // Only a, with PENDING status, should appear in the list awaiting the user.
        confirmations.insertCredit(
            CreditModel("a", "p3", ChangeKind.STAGE_TRANSITION, "朋友", "恋人", ConfirmationStatus.PENDING, null, ChangeSource.LLM_SIGNAL, null, 1L, null),
        )
        confirmations.insertCredit(
            CreditModel("b", "p3", ChangeKind.FACET_ADD, null, "猫奴", ConfirmationStatus.CONFIRMED, ChangeReason.SLASH_COMMAND, ChangeSource.USER, 7L, 2L, 3L),
        )
        assertEquals(listOf("a"), confirmations.getCreditList("p3").map { it.id })
        // History holds confirmed and pending entries alike, b ahead of a.
        val history = confirmations.getCreditHistory("p3")
        assertEquals(listOf("b", "a"), history.map { it.id })
        // history[0] is b, whose ChangeReason is read back through the field named source.
        assertEquals(ChangeReason.SLASH_COMMAND, history[0].source)
    }

    /** The graph's chat repository: messages since a time exclude that time; the summary counts user rounds and days. */
    @Test
    fun messagesSinceAndTheChatSummaryCountOnlyTheirChat() = runBlocking {
        val chat = graph.chatRepositoryProvider.get() as ChatRepository
        // Clears c2 so that rows from earlier runs do not change the counts.
        chat.clearChat("c2")
        chat.sendMessage("c2", "早", isFromUser = true, timestamp = 1_000L)
        chat.sendMessage("c2", "早呀", isFromUser = false, timestamp = 2_000L)
        chat.sendMessage("c2", "晚安", isFromUser = true, timestamp = 2_000L + 86_400_000L)
        chat.sendMessage("c3", "别的", isFromUser = true, timestamp = 3_000L)

        // The since bound is exclusive, so the message at 1 000 itself is left out, and c3's
        // message never appears.
        assertEquals(listOf("早呀", "晚安"), chat.getMessagesSince("c2", 1_000L).map { it.content })
        val summary = chat.getChatSummary("c2")
        // There are three messages and two of them are from the user, giving two rounds. The
        // messages at 1 000 and 2 000 share a day, and the third is 86 400 000 ms later, so there
        // are two active days.
        assertEquals(listOf(3, 2, 2), listOf(summary.messageCount, summary.roundCount, summary.activeDays))
        // The first and last timestamps span c2 alone; c3's message at 3 000 is not counted.
        assertEquals(listOf(1_000L, 2_000L + 86_400_000L), listOf(summary.firstTimestamp, summary.lastTimestamp))
    }

    /** The chat's activity tracker stores the pattern through the graph's repository; a second chat the same day keeps the streak. */
    @Test
    fun theActivityPatternIsStoredAndReadBack() = runBlocking {
        val tracker = graph.userBehaviorTrackerProvider.get() as UserBehaviorTracker
        // Two interactions in the same run, both in the same hour and on the same day.
        tracker.trackInteraction("b1")
        tracker.trackInteraction("b1")
        val pattern = (graph.userBehaviorRepositoryProvider.get() as UserBehaviorRepository).get("b1")!!
        // hourlyActivity is stored as a bracketed, comma-separated list of counts; its counts sum
        // to the two interactions.
        assertEquals(2, pattern.hourlyActivity.trim('[', ']').split(',').sumOf { it.trim().toInt() })
        // Both interactions fall on one day, so the streak stays at 1 instead of growing.
        assertEquals(1, pattern.streakDays)
    }
}
