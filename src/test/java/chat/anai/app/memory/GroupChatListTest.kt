/*
 * Builds a ChatListViewModel by hand on the shared database and checks that the group list is
 * capped at ten. Ten groups are created through PageRepository before the view model exists. With
 * ten groups, adding shows the limit dialog, and a rename is stored trimmed. After one delete
 * leaves nine groups, adding shows the add dialog instead. Between steps, settle idles the main
 * looper so that posted work can reach uiState.
 */
package chat.anai.app.memory

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.data.local.AnaiDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import unnamed.AuthTokenProvider
import unnamed.ChatListViewModel
import unnamed.ChatRepository2
import unnamed.ChatVectorMemory
import unnamed.EntryRepository
import unnamed.EmbeddingService
import unnamed.InMemoryKeyValueStore
import unnamed.ItemRepository
import unnamed.PageRepository
import unnamed.VectorSyncImpl

@RunWith(AndroidJUnit4::class)
class GroupChatListTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val db = AnaiDatabase.companion.getDatabase(app)
    private val groups = PageRepository(db.groupChatDao())

    private fun viewModel(): ChatListViewModel {
        val provider = EntryRepository(db.remoteCallHandler())
        // The chat repository syncs vectors through the EmbeddingService object and an in-memory
        // key-value store. The persona repository's token provider always returns null.
        val chats = ChatRepository2(db.chatMessageDao(), VectorSyncImpl(provider, ChatVectorMemory(EmbeddingService, provider, InMemoryKeyValueStore)), null)
        val personas = ItemRepository(db.itemDao(), object : AuthTokenProvider { override suspend fun getToken(): String? = null })
        return ChatListViewModel(app, chats, personas, groups)
    }

    private fun settle() {
        // Runs twenty rounds of idling the main looper and sleeping 20 ms, roughly 400 ms in
        // total, so background work has time to post its results.
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    @Test
    fun groupsAreListedRenamedDeletedAndCappedAtTen() = runBlocking {
        // Group ids have the form group_a,b<i> with members a and b<i>, so i from 1 to 10 gives
        // exactly ten distinct groups.
        for (i in 1..10) groups.getOrCreatePage("group_a,b$i", listOf("a", "b$i"), "")
        val vm = viewModel()
        settle()
        assertEquals(10, vm.uiState.value.items.size)

        vm.onAddClick()
        assertTrue(vm.uiState.value.showLimitDialog)

        // The leading and trailing spaces must be trimmed from the stored name.
        vm.renameGroup("group_a,b3", "  周末小队 ")
        settle()
        assertEquals("周末小队", vm.uiState.value.items.single { it.ownerId == "group_a,b3" }.displayName)

        vm.deleteGroup("group_a,b1")
        settle()
        assertEquals(9, vm.uiState.value.items.size)
        vm.onAddClick()
        assertTrue(vm.uiState.value.showAddDialog)
    }
}
