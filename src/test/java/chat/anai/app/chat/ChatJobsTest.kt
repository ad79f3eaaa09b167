package chat.anai.app.chat

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.HongLouGuDuApplication
import chat.anai.app.TestBackend
import chat.anai.app.TestBackend.call
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import javax.inject.Provider
import javax.tools.ToolProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import unnamed.ChatRepository
import unnamed.ChatViewModel
import unnamed.DaggerAppComponent
import unnamed.GroupChatViewModel
import unnamed.ItemEntity
import unnamed.MessageRole
import unnamed.SettingsStore2

/**
 * The chat jobs through the program's own graph (the application's DaggerAppComponent, its view models as
 * hiltViewModel() gets them), with Settings pointed at the LLM stand-in and signed in at the backend
 * stand-in, which the safety check asks.
 */
@RunWith(AndroidJUnit4::class)
class ChatJobsTest {
    private val app = ApplicationProvider.getApplicationContext<HongLouGuDuApplication>()
    private val graph = app.generatedComponent() as DaggerAppComponent.AppComponentImpl
    private val db = graph.anaiDatabase()
    private val chats get() = graph.chatRepositoryProvider.get() as ChatRepository

    /** A view model from the graph's view-model map, with the route's arguments. */
    private inline fun <reified T> viewModel(vararg args: Pair<String, Any>): T {
        val component = DaggerAppComponent.ViewModelCBuilder(graph, DaggerAppComponent.ActivityRetainedCImpl(graph, null))
            .savedStateHandle(SavedStateHandle(mapOf(*args))).viewModelLifecycle(RetainedLifecycleImpl()).build()
        return ((component as DaggerAppComponent.ViewModelCImpl).hiltViewModelMap[T::class.java] as Provider<*>).get() as T
    }

    @Before
    fun pointSettingsAtTheStandIns(): Unit = runBlocking {
        signIn("13800138010")
        val store = SettingsStore2(app)
        store.setApiKey("openai_compatible", "k1")
        store.setLlmConfig("openai_compatible", "m1", LLM)
        // The account hub reads the key when the settings change: switch to the own API afresh.
        store.setUseSelfHostedApi(false)
        store.setUseSelfHostedApi(true)
        graph.accountHub().uiState.first { it.useSelfHostedApi && it.hasApiKey }
        Unit
    }

    /** The session goes with the test: the application's background sync must not find it after the test. */
    @After
    fun signOut() = graph.authManager().clearSession()

    /** Job 10: an empty text is not sent; a text is stored, the reply streams in and is stored after it. */
    @Test
    fun aSentTextIsStoredAndTheStreamedReplyFollowsIt() = runBlocking {
        db.chatMessageDao().clearChat("c1")
        db.itemDao().insertPersona(ItemEntity(id = "c1", name = "Nova"))
        val vm = viewModel<ChatViewModel>("personaId" to "c1")
        vm.setInputText("   ")
        vm.sendMessage()
        settle(10)
        assertTrue(chats.getLatestMessages("c1", 10).isEmpty())

        vm.setInputText("今天下雨了")
        vm.sendMessage()
        settleUntil { vm.messages.value.size == 2 }

        val stored = chats.getLatestMessages("c1", 10)
        assertEquals(listOf(MessageRole.USER, MessageRole.ASSISTANT), stored.map { it.role })
        assertEquals("今天下雨了", stored[0].content)
        assertTrue(stored[1].content, stored[1].content.contains("今天下雨了"))
        assertEquals(stored[1].content, vm.streamingText.value)
        assertEquals(stored.map { it.id }, vm.messages.value.map { it.id })
        assertEquals("", vm.inputText.value)
    }

    /** Job 37: a message to a group is stored and each member answers it in turn. */
    @Test
    fun eachMemberOfAGroupAnswers() = runBlocking {
        db.chatMessageDao().clearChat("group_g1_g2")
        db.itemDao().insertPersona(ItemEntity(id = "g1", name = "Nova"))
        db.itemDao().insertPersona(ItemEntity(id = "g2", name = "Kitten"))
        val vm = viewModel<GroupChatViewModel>("personaIds" to arrayListOf("g1", "g2"))
        val screen = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch { vm.uiState.collect {} } // the screen's collector
        settleUntil { vm.uiState.value.personas.size == 2 }

        vm.setInputText("大家晚上好")
        vm.sendMessage()
        settleUntil { vm.uiState.value.messages.size == 3 }

        val stored = chats.getLatestMessages("group_g1_g2", 10)
        assertEquals(listOf("user", "g1", "g2"), stored.map { it.senderPersonaId })
        assertTrue(stored[1].content, stored[1].content.contains("大家晚上好"))
        assertEquals("", vm.uiState.value.inputText)
        screen.cancel()
    }

    private fun settle(times: Int) = repeat(times) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

    private fun settleUntil(done: () -> Boolean) {
        repeat(500) { if (done()) return; settle(1) }
    }

    /** Signs in through the backend stand-in's SMS login and keeps the session. */
    private fun signIn(phone: String) {
        val token = TestBackend.loginToken(phone)
        graph.authManager().saveSession("u1", token)
    }

    companion object {
        /** stubs/llm on a free port of this machine, one for the class. */
        val LLM: String by lazy {
            val out = File("target/stubs-test").apply { mkdirs() }
            check(ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", out.path, "stubs/common/Json.java", "stubs/llm/LlmStub.java") == 0)
            val process = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "-cp", out.path, "LlmStub", "0").start()
            Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
            Regex("http://[\\d.]+:\\d+").find(process.inputStream.bufferedReader().readLine())!!.value
        }
    }
}
