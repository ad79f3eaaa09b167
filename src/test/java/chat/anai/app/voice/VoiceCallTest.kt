package chat.anai.app.voice

import android.Manifest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.HongLouGuDuApplication
import chat.anai.app.TestBackend
import chat.anai.app.chat.ChatJobsTest
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.io.File
import java.net.URLClassLoader
import javax.inject.Provider
import javax.tools.ToolProvider
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.ChatRepository
import unnamed.ChatScreen
import unnamed.ChatViewModel
import unnamed.DaggerAppComponent
import unnamed.DiaryRepository
import unnamed.ItemEntity
import unnamed.MessageRole
import unnamed.SettingsStore2

/**
 * Voice in the chat. Job 11: the chat's 语音输入 opens the call over the graph's ChatViewModel, with the voice key from
 * the settings. Held talk sends what the microphone heard (the speech stand-in's code for a phrase) to the chat, the
 * LLM stand-in's reply is stored and spoken, the state and the clock show, mute and hang-up work.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the call's controls sit at its bottom
class VoiceCallTest {
    companion object {
        private lateinit var speech: Class<*>

        @BeforeClass @JvmStatic
        fun standIns() {
            TestBackend.url
            val port = java.net.ServerSocket(0).use { it.localPort }
            System.setProperty("anai.dashscope.url", "http://127.0.0.1:$port")
            val out = File("target/speech-stub").apply { mkdirs() }
            ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", out.path, "stubs/common/Json.java", "stubs/speech/SpeechStub.java")
            speech = URLClassLoader(arrayOf(out.toURI().toURL()), ClassLoader.getPlatformClassLoader()).loadClass("SpeechStub")
            thread(isDaemon = true) { speech.getMethod("main", Array<String>::class.java).invoke(null, arrayOf(port.toString())) }
            Thread.sleep(500)
        }
    }

    @get:Rule val compose = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<HongLouGuDuApplication>()
    private val graph = app.generatedComponent() as DaggerAppComponent.AppComponentImpl

    @After
    fun signOut() = graph.authManager().clearSession()

    @Test
    fun aCallFromTheChatHearsTheUserAndSpeaksTheReply() {
        callSettings("v1")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        micHears("今天下雨了")
        // The chat's own control opens the call.
        compose.setContent { ChatScreen(chatViewModel("v1"), hasApiKey = true, isPremium = false) }
        compose.onNodeWithContentDescription("语音输入").performClick()

        compose.waitUntil(5_000) { compose.onAllText("正在听…  00:01") }
        compose.onNodeWithContentDescription("声音").performTouchInput { down(center) }
        Thread.sleep(1_000)
        compose.onNodeWithContentDescription("声音").performTouchInput { up() }

        val chats = graph.chatRepositoryProvider.get() as ChatRepository
        // The turn is stored on the view model's scope (the main looper).
        compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); runBlocking { chats.getLatestMessages("v1", 10) }.size == 2 }
        val stored = runBlocking { chats.getLatestMessages("v1", 10) }
        assertEquals(listOf(MessageRole.USER, MessageRole.ASSISTANT), stored.map { it.role })
        assertEquals("今天下雨了", stored[0].content)
        val inCall = hasAnyAncestor(isDialog())
        compose.onNode(hasText("今天下雨了") and inCall).assertExists()
        // A part of the reply is the call's subtitle once its audio reaches the speaker.
        val subtitle = inCall and SemanticsMatcher("a part of the reply") { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.length > 1 && it.text != "今天下雨了" && stored[1].content.contains(it.text) }
        }
        compose.waitUntil(20_000) { compose.onAllNodes(subtitle).fetchSemanticsNodes().isNotEmpty() }

        // The controls row under hold-to-talk: text input, mute, hang-up.
        val controls = compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("静音")))
        controls[1].performClick()
        compose.waitUntil(5_000) { compose.onAllText("已静音", substring = true) }
        // Muted, hold-to-talk opens no microphone: the call does not turn to input.
        compose.onNodeWithContentDescription("声音").performTouchInput { down(center) }
        compose.waitForIdle()
        assertTrue(!compose.onAllText("输入中", substring = true))
        compose.onNodeWithContentDescription("声音").performTouchInput { up() }
        controls[2].performClick()
        compose.waitForIdle()
        assertTrue(!compose.onAllText("挂断"))
        // The call's turn stands in the chat afterwards.
        compose.waitUntil(5_000) { compose.onAllText("今天下雨了") }
    }

    /** Job 11: a call hung up while the reply streams keeps the user's words and the sentences said so far. */
    @Test
    fun aCallHungUpDuringTheReplyKeepsWhatWasSaid() {
        callSettings("v2")
        val vm = chatViewModel("v2")
        settleUntil { vm.getPersona() != null }
        // The stand-in echoes the words: its reply's first sentence ends at the "！", and the user hangs up there.
        runBlocking { launch { vm.voiceCallSend("今天下雨了！你呢", onReply = { vm.cancelVoiceCall() }) }.join() }
        val stored = runBlocking { (graph.chatRepositoryProvider.get() as ChatRepository).getLatestMessages("v2", 10) }
        assertEquals(listOf(MessageRole.USER, MessageRole.ASSISTANT), stored.map { it.role })
        assertEquals("今天下雨了！你呢", stored[0].content)
        assertTrue(stored[1].content, stored[1].content.startsWith("（模拟回复）你说：「今天下雨了！") && stored[1].content.endsWith("（中断了）"))
    }

    /** Job 11: the diary that the model writes with its tool at the end of a call's turn is stored. */
    @Test
    fun aDiaryTheModelWritesInACallIsStored() {
        callSettings("v3")
        val vm = chatViewModel("v3")
        settleUntil { vm.getPersona() != null }
        // The words name the tool: the stand-in calls it with the rest of them as the diary's text.
        val reply = runBlocking { vm.voiceCallSend("write_diary 今天下雨了，我们一起在家看了一部很长的老电影，还煮了一锅热腾腾的火锅") }
        // A reply of the tool call alone is followed by a plain answer, which the call speaks.
        assertTrue(reply.toString(), reply.orEmpty().contains("热腾腾的火锅"))
        val diary = graph.diaryRepositoryProvider.get() as DiaryRepository
        settleUntil { runBlocking { diary.getRecentEntries("v3", 5) }.isNotEmpty() }
        val entry = runBlocking { diary.getRecentEntries("v3", 5) }.single()
        assertTrue(entry.content, entry.content.endsWith("今天下雨了，我们一起在家看了一部很长的老电影，还煮了一锅热腾腾的火锅"))
    }

    private fun callSettings(personaId: String) = runBlocking {
        signIn("13800138031")
        val store = SettingsStore2(app)
        store.setApiKey("openai_compatible", "k1")
        store.setApiKey("aliyun_qwen", "voice-key")
        store.setLlmConfig("openai_compatible", "m1", ChatJobsTest.LLM)
        store.setUseSelfHostedApi(false)
        store.setUseSelfHostedApi(true)
        graph.accountHub().uiState.first { it.useSelfHostedApi && it.hasApiKey }
        graph.anaiDatabase().chatMessageDao().clearChat(personaId)
        graph.anaiDatabase().itemDao().insertPersona(ItemEntity(id = personaId, name = "Nova"))
    }

    private fun settleUntil(done: () -> Boolean) {
        repeat(500) { if (done()) return; ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    /** ChatViewModel from the graph's view-model map, as hiltViewModel() gets it for the chat route. */
    private fun chatViewModel(personaId: String): ChatViewModel {
        val component = DaggerAppComponent.ViewModelCBuilder(graph, DaggerAppComponent.ActivityRetainedCImpl(graph, null))
            .savedStateHandle(SavedStateHandle(mapOf("personaId" to personaId))).viewModelLifecycle(RetainedLifecycleImpl()).build()
        return ((component as DaggerAppComponent.ViewModelCImpl).hiltViewModelMap[ChatViewModel::class.java] as Provider<*>).get() as ChatViewModel
    }

    private fun androidx.compose.ui.test.junit4.ComposeContentTestRule.onAllText(text: String, substring: Boolean = false) =
        onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty()

    private fun micHears(phrase: String) = TestBackend.micHears(speech, phrase)

    private fun signIn(phone: String) {
        val token = TestBackend.loginToken(phone)
        graph.authManager().saveSession("u1", token)
    }

}
