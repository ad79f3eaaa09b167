/*
 * Exercises the app's database and settings stores through the application's dependency graph. The
 * first test checks that deleting a persona also removes its chat. The second checks that settings
 * written by one store object are read back by a new one, with the key trimmed. The third checks
 * that message and diary search still work through the LIKE fallback. Each test seeds its own
 * rows, and the search test clears its chat first so that earlier runs add no matches.
 */
package chat.anai.app.data

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.HongLouGuDuApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.ChatMessageEntity
import unnamed.DaggerAppComponent
import unnamed.DiaryEntry
import unnamed.ItemEntity
import unnamed.SettingsStore
import unnamed.SettingsStore2

@RunWith(AndroidJUnit4::class)
class DataLayerTest {
    private val context = ApplicationProvider.getApplicationContext<HongLouGuDuApplication>()
    private val graph = context.generatedComponent() as DaggerAppComponent.AppComponentImpl

    @Test
    fun deletingAPersonaTakesItsChatWithIt() = runBlocking {
        val db = graph.anaiDatabase()
        db.itemDao().insertPersona(ItemEntity(id = "p1", name = "Nova"))
        // Raising the new persona's score by 5 and reading back 5 shows that the score starts at
        // 0.
        db.itemDao().incrementIntimacy("p1", 5, 10L)
        assertEquals(5, db.itemDao().getPersonaById("p1")?.intimacyScore)
        db.chatMessageDao().insert(ChatMessageEntity(personaId = "p1", role = "user", content = "你好", timestamp = 100))
        db.chatMessageDao().insert(ChatMessageEntity(personaId = "p1", role = "assistant", content = "喵", timestamp = 200))
        // Recent messages come newest first: the one at timestamp 200 comes before the one at 100.
        assertEquals(listOf("喵", "你好"), db.chatMessageDao().getRecentMessages("p1", 10).map { it.content })

        // A single call removes the persona and, as the checks below show, its messages too.
        db.itemDao().runPersonaTransaction("p1")

        assertNull(db.itemDao().getPersonaById("p1"))
        assertEquals(0, db.chatMessageDao().countMessages("p1"))
    }

    @Test
    fun settingsOutliveTheStoreThatWroteThem() = runBlocking {
        (graph.settingsStoreProvider.get() as SettingsStore).setLlmConfig("moonshot", "m1", "https://x")
        // The key is stored trimmed: " k1 " reads back as k1.
        SettingsStore2(context).setApiKey("moonshot", " k1 ")
        // A new SettingsStore2 reads values written by the graph's SettingsStore and by another
        // SettingsStore2, so the stored settings are shared rather than held per object.
        val settings = SettingsStore2(context).settingsFlow.first()
        assertEquals("moonshot", settings.llmProvider)
        assertEquals("k1", settings.llmApiKey)
    }

    /**
     * The create callback's FTS5 index is skipped where SQLite lacks FTS5 (as here): the database stays open and search
     * falls back to LIKE, any of the cleaned terms, newest first, in the one persona, up to the limit.
     */
    @Test
    fun searchFallsBackToLikeWithoutTheFullTextIndex() = runBlocking {
        val db = graph.anaiDatabase()
        db.chatMessageDao().clearChat("s1")
        db.chatMessageDao().insert(ChatMessageEntity(personaId = "s1", role = "user", content = "我家的猫", timestamp = 1))
        db.chatMessageDao().insert(ChatMessageEntity(personaId = "s1", role = "user", content = "邻居的狗", timestamp = 2))
        db.chatMessageDao().insert(ChatMessageEntity(personaId = "s1", role = "user", content = "猫和狗", timestamp = 3))
        // The same word under persona s9, which must never appear in s1's results.
        db.chatMessageDao().insert(ChatMessageEntity(personaId = "s9", role = "user", content = "别人的猫", timestamp = 4))
        db.diaryEntryDao().insert(DiaryEntry("d1", "s1", "2026-01-01", "happy", "今天和猫玩", createdAt = 5))

        val search = db.searchDao()
        // Quotes are stripped and blank terms dropped, so only 猫 is searched. A limit of 0 still
        // returns both matches, newest first (timestamps 3 and 1).
        assertEquals(listOf("猫和狗", "我家的猫"), search.searchMessages("s1", listOf("\"猫\"", " "), 0).map { it.content })
        // A message matches on any term, and the duplicate 狗 adds nothing. The limit of 2 keeps
        // the newest two of the three matches, at timestamps 3 and 2.
        assertEquals(listOf("猫和狗", "邻居的狗"), search.searchMessages("s1", listOf("猫", "狗", "狗"), 2).map { it.content })
        // A term that cleans down to nothing leaves no terms, and the search returns no rows
        // rather than every message.
        assertEquals(emptyList<Any>(), search.searchMessages("s1", listOf(" \" "), 5))
        // Diary search takes a single term and finds the s1 entry whose text contains it.
        assertEquals(listOf("d1"), search.searchDiary("s1", "猫", 5).map { it.id })
    }
}
