/*
 * Checks the two recall paths that work without an embedding model. With EmbeddingService failing
 * to initialise, MemoryFaculty stores two memories. A keyword search must then return only the
 * matching memory, count that hit as one access, and return nothing for a word that appears in
 * neither memory. ChatVectorMemory indexes two messages. It must find the earlier one by keyword,
 * keep results scoped to the persona, and format each recall line as the speaker's name, a colon
 * and the text.
 */
package chat.anai.app.memory

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.data.local.AnaiDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.ChatVectorMemory
import unnamed.EntryRepository
import unnamed.EmbeddingService
import unnamed.InMemoryKeyValueStore
import unnamed.MemoryCoreRepositoryImpl
import unnamed.MemoryDao2Impl
import unnamed.MemoryFaculty

@RunWith(AndroidJUnit4::class)
class MemoryRecallTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = AnaiDatabase.companion.getDatabase(context)

    @Test
    fun withoutTheModelAssetEmbeddingsAreOffAndMemoriesAreRecalledByKeyword() = runBlocking {
        // init must fail here, and that failure leaves isAvailable false, which forces the keyword
        // path.
        assertTrue(runCatching { EmbeddingService.init(context) }.isFailure)
        assertFalse(EmbeddingService.isAvailable())

        val repo = MemoryCoreRepositoryImpl(MemoryDao2Impl(db), EmbeddingService)
        MemoryFaculty.store(repo, "p1", "用户养了一只叫豆豆的猫", "personal_fact", listOf("猫"), 0.8f, "我家猫叫豆豆")
        MemoryFaculty.store(repo, "p1", "用户喜欢爬山", "interest_signal", emptyList(), 0.5f, "周末去爬山")

        val found = MemoryFaculty.search(repo, "p1", "豆豆", 5)
        assertEquals(listOf("用户养了一只叫豆豆的猫"), found.map { it.content })
        // A keyword recall counts as an access, as the other search paths do.
        assertEquals(1, repo.getMemoriesByUser("p1").single { it.id == found.single().id }.accessCount)
        assertEquals(emptyList<String>(), MemoryFaculty.search(repo, "p1", "游泳", 5).map { it.content })
    }

    @Test
    fun chatRecallFindsAnEarlierMessage() = runBlocking {
        val memory = ChatVectorMemory(EmbeddingService, EntryRepository(db.remoteCallHandler()), InMemoryKeyValueStore)
        memory.indexMessage(1_000, "p1", "user", "上周我们去青岛看海了", 1)
        memory.indexMessage(2_000, "p1", "assistant", "今天想吃什么", 2)

        val found = memory.search("p1", "青岛", topK = 5)
        assertEquals(listOf(1L), found.map { it.messageId })
        // Nothing was indexed for p2, so the same keyword finds no messages there.
        assertEquals(emptyList<Long>(), memory.search("p2", "青岛").map { it.messageId })
        // The user role is shown under the user name passed in, here 用户, followed by a colon and
        // the message text.
        assertTrue(memory.formatRecall(found, "用户", "Nova").endsWith("用户: 上周我们去青岛看海了"))
    }
}
