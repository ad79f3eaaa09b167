package chat.anai.app.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.data.local.AnaiDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.ChatMessageEntity
import unnamed.ItemEntity
import unnamed.SettingsStore2

@RunWith(AndroidJUnit4::class)
class DataLayerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun deletingAPersonaTakesItsChatWithIt() = runBlocking {
        val db = AnaiDatabase.companion.getDatabase(context)
        db.itemDao().insertPersona(ItemEntity(id = "p1", name = "Nova"))
        db.itemDao().incrementIntimacy("p1", 5, 10L)
        assertEquals(5, db.itemDao().getPersonaById("p1")?.intimacyScore)
        db.chatMessageDao().insert(ChatMessageEntity(personaId = "p1", role = "user", content = "你好", timestamp = 100))
        db.chatMessageDao().insert(ChatMessageEntity(personaId = "p1", role = "assistant", content = "喵", timestamp = 200))
        assertEquals(listOf("喵", "你好"), db.chatMessageDao().getRecentMessages("p1", 10).map { it.content })

        db.itemDao().runPersonaTransaction("p1")

        assertNull(db.itemDao().getPersonaById("p1"))
        assertEquals(0, db.chatMessageDao().countMessages("p1"))
    }

    @Test
    fun settingsOutliveTheStoreThatWroteThem() = runBlocking {
        SettingsStore2(context).setLlmConfig("moonshot", "m1", "https://x")
        SettingsStore2(context).setApiKey("moonshot", " k1 ")
        val settings = SettingsStore2(context).settingsFlow.first()
        assertEquals("moonshot", settings.llmProvider)
        assertEquals("k1", settings.llmApiKey)
    }
}
