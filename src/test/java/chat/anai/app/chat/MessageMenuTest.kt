/*
 * Drives the chat and group chat screens under Compose tests, with view models taken from the
 * application's dependency graph and its shared database. Because that database is shared, each
 * test first clears and seeds the chat rows it reads. Long presses open each message's menu. The
 * tests check that copy reaches a clipboard supplied through LocalClipboardManager and that delete
 * removes the row from the repository and the screen. They also check that quote appends to the
 * draft and that a refused group send's prompt closes on cancel. Waits idle the main looper so
 * that work posted there can run.
 */
package chat.anai.app.chat

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.HongLouGuDuApplication
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.ChatMessageEntity
import unnamed.ChatRepository
import unnamed.ChatScreen
import unnamed.ChatViewModel
import unnamed.DaggerAppComponent
import unnamed.GroupChatScreen
import unnamed.GroupChatViewModel
import unnamed.ItemEntity
import unnamed.SettingsStore2

/** The long-press menus of the chat's and the group chat's messages, on their screens over the graph's view models. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h800dp")
class MessageMenuTest {
    /**
     * setContent hosts each test's screen, and waitUntil polls its semantics tree.
     */
    @get:Rule val compose = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<HongLouGuDuApplication>()
    /**
     * The cast exposes the generated component's internals, which viewModel() uses to build
     * view-model components by hand.
     */
    private val graph = app.generatedComponent() as DaggerAppComponent.AppComponentImpl

    /** A view model from the graph's view-model map, as hiltViewModel() gets it for the route. */
    private inline fun <reified T> viewModel(vararg args: Pair<String, Any>): T {
        // Builds a view-model component on a fresh retained lifecycle, with a saved-state handle
        // that holds the given pairs. This is how a route's arguments, such as personaId or
        // personaIds, reach the view model.
        val component = DaggerAppComponent.ViewModelCBuilder(graph, DaggerAppComponent.ActivityRetainedCImpl(graph, null))
            .savedStateHandle(SavedStateHandle(mapOf(*args))).viewModelLifecycle(RetainedLifecycleImpl()).build()
        // Looks up the provider keyed by the requested class; a class missing from the map yields
        // null, and the cast then throws.
        return ((component as DaggerAppComponent.ViewModelCImpl).hiltViewModelMap[T::class.java] as Provider<*>).get() as T
    }

    /**
     * A clipboard that never returns text and hands whatever the screen copies to onCopy, so a
     * test can read the copied text back.
     */
    private fun clipboard(onCopy: (String) -> Unit) = object : ClipboardManager {
        override fun getText(): AnnotatedString? = null
        override fun setText(annotatedString: AnnotatedString) = onCopy(annotatedString.text)
    }

    /** Job 10: a persona's reply is copied from its long-press menu. */
    @Test
    fun aReplyIsCopiedFromItsMenu() {
        runBlocking {
            val db = graph.anaiDatabase()
            // Clearing the chat first keeps rows left in the graph's database by earlier runs out
            // of the list.
            db.chatMessageDao().clearChat("m9")
            db.itemDao().insertPersona(ItemEntity(id = "m9", name = "Nova"))
            // The only message in this chat: an assistant reply with a fixed timestamp.
            db.chatMessageDao().insert(ChatMessageEntity(personaId = "m9", role = "assistant", content = "记得带伞", timestamp = 7_777_002L))
        }
        val vm = viewModel<ChatViewModel>("personaId" to "m9")
        var copied = ""
        compose.setContent { CompositionLocalProvider(LocalClipboardManager provides clipboard { copied = it }) { ChatScreen(vm, hasApiKey = true, isPremium = false) } }

        // Idling the main looper lets the view model's load deliver before the node check; the
        // wait fails after 10 seconds.
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); compose.onAllNodes(hasText("记得带伞")).fetchSemanticsNodes().isNotEmpty() }
        // The long press opens the message menu; in this screen the copy item is labelled 复制.
        compose.onNodeWithText("记得带伞").performTouchInput { longClick() }
        compose.onNodeWithText("复制").performClick()
        assertEquals("记得带伞", copied)
    }

    /** Job 37: a group message's menu copies its text, and deletes it from the group's history. */
    @Test
    fun aGroupMessageIsCopiedAndDeletedFromItsMenu() {
        val db = graph.anaiDatabase()
        runBlocking {
            // The group's messages are stored under a chat id built from its member ids, here
            // group_m1_m2 for members m1 and m2.
            db.chatMessageDao().clearChat("group_m1_m2")
            db.itemDao().insertPersona(ItemEntity(id = "m1", name = "Nova"))
            db.itemDao().insertPersona(ItemEntity(id = "m2", name = "Kitten"))
            // senderPersonaId "user" marks this as the user's own message in the group history.
            db.chatMessageDao().insert(ChatMessageEntity(personaId = "group_m1_m2", role = "user", content = "周末去爬山", timestamp = 7_777_001L, senderPersonaId = "user"))
        }
        // The group view model takes its members as an ArrayList under personaIds.
        val vm = viewModel<GroupChatViewModel>("personaIds" to arrayListOf("m1", "m2"))
        var copied = ""
        compose.setContent { CompositionLocalProvider(LocalClipboardManager provides clipboard { copied = it }) { GroupChatScreen(vm, onBack = {}) } }

        compose.waitUntil(10_000) { compose.onAllNodes(hasText("周末去爬山")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Nova, Kitten").assertExists() // the header names the members
        compose.onNodeWithText("周末去爬山").performTouchInput { longClick() }
        // The group screen's menu items are labelled in English, unlike the single chat's.
        compose.onNodeWithText("Copy").performClick()
        assertEquals("周末去爬山", copied)

        compose.onNodeWithText("周末去爬山").performTouchInput { longClick() }
        compose.onNodeWithText("Delete").performClick()
        // The repository comes straight from the graph, so the next check reads the database
        // rather than the screen's state.
        val chats = graph.chatRepositoryProvider.get() as ChatRepository
        // The delete runs on the view model's scope (the main looper).
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); runBlocking { chats.getLatestMessages("group_m1_m2", 10) }.isEmpty() }
        // The bubble must also leave the screen once the view model's state catches up.
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(); compose.onAllNodes(hasText("周末去爬山")).fetchSemanticsNodes().isEmpty() }
    }

    /** Job 37: the prompt that a group send refused by the credit gate brings up (signed out, own backend) goes on 取消. */
    @Test
    fun theGroupChatsPromptIsDismissed() {
        runBlocking {
            // Signing out and then selecting the own backend sets up the case in which the credit
            // gate refuses a group send.
            graph.authManager().clearSession()
            // Setting the flag on and then off leaves it off whatever it held before. The wait
            // below blocks until the account hub reports both the flag off and the signed-out
            // state.
            SettingsStore2(app).setUseSelfHostedApi(true)
            SettingsStore2(app).setUseSelfHostedApi(false)
            graph.accountHub().uiState.first { !it.useSelfHostedApi && !it.isLoggedIn }
        }
        val vm = viewModel<GroupChatViewModel>("personaIds" to arrayListOf("p1", "p2"))
        compose.setContent { GroupChatScreen(vm, onBack = {}) }
        // Sending needs typed text; the prompt is asserted right after the send, with no wait.
        vm.setInputText("在吗")
        vm.sendMessage()
        compose.onNodeWithText("确认关闭").assertExists()
        compose.onNodeWithText("取消").performClick()
        // Cancel closes the prompt, so its title text leaves the tree.
        compose.onNodeWithText("确认关闭").assertDoesNotExist()
    }

    /** Job 37: quoting a group message adds it to what the user has typed already. */
    @Test
    fun aQuotedGroupMessageKeepsTheDraft() {
        val db = graph.anaiDatabase()
        runBlocking {
            db.chatMessageDao().clearChat("group_q1_q2")
            db.itemDao().insertPersona(ItemEntity(id = "q1", name = "Nova"))
            db.itemDao().insertPersona(ItemEntity(id = "q2", name = "Kitten"))
            db.chatMessageDao().insert(ChatMessageEntity(personaId = "group_q1_q2", role = "assistant", content = "明天下雨", timestamp = 7_777_003L, senderPersonaId = "q1"))
        }
        val vm = viewModel<GroupChatViewModel>("personaIds" to arrayListOf("q1", "q2"))
        compose.setContent { GroupChatScreen(vm, onBack = {}) }

        compose.waitUntil(10_000) { compose.onAllNodes(hasText("明天下雨")).fetchSemanticsNodes().isNotEmpty() }
        // The draft is set after the list shows, so the quote has typed text to keep.
        vm.setInputText("带伞吗")
        compose.onNodeWithText("明天下雨").performTouchInput { longClick() }
        compose.onNodeWithText("Quote").performClick()
        // Waits until the draft differs from what was typed, which signals that the quote was
        // applied.
        compose.waitUntil(10_000) { vm.uiState.value.inputText != "带伞吗" }
        // The quote follows the draft on a new line, prefixed by "> " and ending in a newline: 带伞吗
        // + \n> 明天下雨\n.
        assertEquals("带伞吗\n> 明天下雨\n", vm.uiState.value.inputText)
    }
}
