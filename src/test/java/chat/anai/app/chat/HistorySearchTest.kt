/*
 * Stores two messages for one persona and builds the recall builder over the search repository. A
 * keyword search must return only the earlier message that contains the keyword and put its text
 * into the recall context. A keyword with no match must return no messages.
 */
package chat.anai.app.chat

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.data.local.AnaiDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.ChatMessageEntity
import unnamed.DateTimeFormatterImpl
import unnamed.ItemEntity
import unnamed.Persona
import unnamed.RecallContextBuilder
import unnamed.SearchRepositoryImpl
import unnamed.UserAliasResolver

/** Job 12: a search in the chat finds an earlier message and turns it into recall context. */
@RunWith(AndroidJUnit4::class)
class HistorySearchTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun aSearchFindsAnEarlierMessage() = runBlocking {
        val db = AnaiDatabase.companion.getDatabase(context)
        db.itemDao().insertPersona(ItemEntity(id = "p2", name = "Nova"))
        db.chatMessageDao().insert(ChatMessageEntity(personaId = "p2", role = "user", content = "说好下个月一起去海边看日出", timestamp = 100))
        db.chatMessageDao().insert(ChatMessageEntity(personaId = "p2", role = "assistant", content = "今天吃了什么呀", timestamp = 200))
        // The recall builder gets its matches through the search DAO, so it sees the two rows
        // inserted just above.
        val recall = RecallContextBuilder(SearchRepositoryImpl(db.searchDao()), UserAliasResolver(), DateTimeFormatterImpl())

        // Only the user message at timestamp 100 contains the keyword; the assistant message at
        // 200 must be left out.
        val result = recall.loadRecallContext("p2", listOf("海边"), Persona(id = "p2", name = "Nova"), null)

        assertEquals(listOf("说好下个月一起去海边看日出"), result.messages.map { it.content })
        assertTrue(result.recallContext!!.contains("海边看日出"))
        // With a keyword that matches nothing, the message list comes back empty even though a
        // base argument is given, so firstOrNull() yields null.
        assertEquals(null, recall.loadRecallContext("p2", listOf("火星"), Persona(id = "p2", name = "Nova"), "base").messages.firstOrNull())
    }
}
