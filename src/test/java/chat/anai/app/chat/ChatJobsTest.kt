package chat.anai.app.chat

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.HongLouGuDuApplication
import chat.anai.app.TestBackend
import chat.anai.app.TestBackend.call
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import java.net.HttpURLConnection
import java.net.URI
import javax.inject.Provider
import javax.tools.ToolProvider
import kotlinx.coroutines.flow.collectLatest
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
import unnamed.ChangeReason
import unnamed.ChatMessageEntity
import unnamed.ChatRepository
import unnamed.ChatViewModel
import unnamed.ConfirmationStatus
import unnamed.CreditLocalService
import unnamed.DaggerAppComponent
import unnamed.GroupChatViewModel
import unnamed.ItemEntity
import unnamed.MemoryWriter
import unnamed.MessageRole
import unnamed.PersonaStreamManager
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

        val streamed = mutableListOf<String>()
        val stream = graph.personaStreamManagerProvider.get() as PersonaStreamManager
        val screen = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined).launch {
            stream.observePersonaState("c1").collectLatest { state -> state?.text?.collect { streamed += it } }
        }
        vm.setInputText("今天下雨了")
        vm.sendMessage()
        settleUntil { vm.messages.value.size == 2 }

        val stored = chats.getLatestMessages("c1", 10)
        assertEquals(listOf(MessageRole.USER, MessageRole.ASSISTANT), stored.map { it.role })
        assertEquals("今天下雨了", stored[0].content)
        assertTrue(stored[1].content, stored[1].content.contains("今天下雨了"))
        // The reply streamed in through the persona's stream (which the screen shows), and the screen's
        // leftover is cleared once it is stored.
        assertTrue(streamed.toString(), streamed.any { it.isNotEmpty() && stored[1].content.startsWith(it) })
        settleUntil { vm.streamingText.value.isEmpty() }
        assertEquals("", vm.streamingText.value)
        assertEquals(stored.map { it.id }, vm.messages.value.map { it.id })
        assertEquals("", vm.inputText.value)
        screen.cancel()
    }

    /** Job 10: the stop button ends the reply being streamed; what came so far is kept as the reply. */
    @Test
    fun stoppingAReplyKeepsWhatCameSoFar() = runBlocking {
        db.chatMessageDao().clearChat("s1")
        db.itemDao().insertPersona(ItemEntity(id = "s1", name = "Nova"))
        val vm = viewModel<ChatViewModel>("personaId" to "s1")
        // The user taps stop as soon as the first words of the reply show.
        val stream = graph.personaStreamManagerProvider.get() as PersonaStreamManager
        val user = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined).launch {
            stream.observePersonaState("s1").collectLatest { state -> state?.text?.collect { if (it.isNotBlank()) vm.stopGeneration() } }
        }
        vm.setInputText("今天下雨了")
        vm.sendMessage()
        settleUntil { vm.messages.value.size == 2 }

        val stored = chats.getLatestMessages("s1", 10)
        assertEquals(listOf(MessageRole.USER, MessageRole.ASSISTANT), stored.map { it.role })
        // The stand-in streams its reply four characters a chunk: only the first chunk came.
        assertTrue(stored[1].content, stored[1].content.length in 1..4)
        user.cancel()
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

    /** Job 10: opening a persona's chat shows her stored messages, the newest page first, older ones on the way up. */
    @Test
    fun openingAChatShowsThePersonasHistoryAPageAtATime() = runBlocking {
        db.chatMessageDao().clearChat("h1")
        db.itemDao().insertPersona(ItemEntity(id = "h1", name = "Nova"))
        (1..51).forEach { db.chatMessageDao().insert(ChatMessageEntity(personaId = "h1", role = "user", content = "第${it}句", timestamp = it * 1000L)) }
        db.chatMessageDao().insert(ChatMessageEntity(personaId = "h2", role = "user", content = "别人的话", timestamp = 60_000L))
        val vm = viewModel<ChatViewModel>("personaId" to "h1")
        settleUntil { vm.messages.value.size == 50 }

        assertEquals((2..51).map { "第${it}句" }, vm.messages.value.map { it.content })
        assertTrue(vm.hasMoreHistory.value)
        vm.loadOlderMessages() // the list reached its top
        settleUntil { vm.messages.value.size == 51 }
        assertEquals("第1句", vm.messages.value.first().content)
        assertEquals(false, vm.hasMoreHistory.value)
    }

    /** Job 14: a picked document goes with the next message, and its text reaches the model's request. */
    @Test
    fun anAttachedDocumentsTextReachesTheRequest() = runBlocking {
        db.chatMessageDao().clearChat("d1")
        db.itemDao().insertPersona(ItemEntity(id = "d1", name = "Nova"))
        val docx = File(app.cacheDir, "plan.docx").also { f ->
            ZipOutputStream(f.outputStream()).use { z ->
                z.putNextEntry(ZipEntry("word/document.xml"))
                z.write("<w:document><w:p><w:r><w:t>明天九点开会</w:t></w:r></w:p></w:document>".toByteArray())
                z.closeEntry()
            }
        }
        val vm = viewModel<ChatViewModel>("personaId" to "d1")
        vm.setPendingFile(docx.path, "plan.docx") // the attach picker's local copy (uploadBackgroundFile)
        vm.setInputText("看看")
        vm.sendMessage()
        settleUntil { vm.messages.value.size == 2 }

        // The stand-in's reply repeats the user turn of the request it got.
        assertTrue(vm.messages.value[1].content, vm.messages.value[1].content.contains("明天九点开会"))
        assertEquals(null, vm.uiState.value.pendingImage)
    }

    /** Job 12: a search in the chat finds an earlier message of this persona. */
    @Test
    fun aSearchFindsAnEarlierMessage() = runBlocking {
        db.chatMessageDao().clearChat("q1")
        db.itemDao().insertPersona(ItemEntity(id = "q1", name = "Nova"))
        db.chatMessageDao().insert(ChatMessageEntity(personaId = "q1", role = "user", content = "说好下个月一起去海边看日出", timestamp = 100))
        db.chatMessageDao().insert(ChatMessageEntity(personaId = "q1", role = "assistant", content = "今天吃了什么呀", timestamp = 200))
        val vm = viewModel<ChatViewModel>("personaId" to "q1")
        settleUntil { vm.uiState.value.characterName == "Nova" }

        vm.search("海边")
        settleUntil { vm.uiState.value.searchResults.isNotEmpty() }
        assertEquals(listOf("说好下个月一起去海边看日出"), vm.uiState.value.searchResults.map { it.content })
    }

    /** Job 15: the chat's background picker sets a picked image as the chat's background; it stays with the persona. */
    @Test
    fun aPickedBackgroundBecomesTheChatsBackground() = runBlocking {
        db.itemDao().insertPersona(ItemEntity(id = "b1", name = "Nova"))
        val picked = File(app.cacheDir, "sea.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val vm = viewModel<ChatViewModel>("personaId" to "b1")
        settleUntil { vm.uiState.value.characterName == "Nova" }
        vm.copyBackgroundImage(Uri.fromFile(picked)) // the picker's custom-image launcher
        settleUntil { runBlocking { db.itemDao().getPersonaById("b1")!!.chatBackgroundUri }.isNotEmpty() }

        val path = db.itemDao().getPersonaById("b1")!!.chatBackgroundUri
        assertTrue(path, path.startsWith(File(app.filesDir, "backgrounds").path) && File(path).readBytes().contentEquals(byteArrayOf(1, 2, 3)))
        settleUntil { vm.uiState.value.backgroundPath == path }
        assertEquals(path, vm.uiState.value.backgroundPath)
        val reopened = viewModel<ChatViewModel>("personaId" to "b1")
        settleUntil { reopened.uiState.value.backgroundPath == path }
        assertEquals(path, reopened.uiState.value.backgroundPath)
    }

    /** Job 17: a name the reply's memory tool proposes waits as a pending change; confirming it stores it confirmed. */
    @Test
    fun aProposedRelationshipChangeWaitsAndConfirmingItStoresIt() = runBlocking {
        db.chatMessageDao().clearChat("r7")
        db.itemDao().insertPersona(ItemEntity(id = "r7", name = "Nova"))
        val confirmations = graph.creditLocalServiceProvider.get() as CreditLocalService
        val vm = viewModel<ChatViewModel>("personaId" to "r7")
        vm.setInputText("用 save_memory 记住以后叫我小满")
        vm.sendMessage()
        settleUntil { runBlocking { confirmations.getCreditList("r7") }.isNotEmpty() }

        val pending = confirmations.getCreditList("r7").single()
        assertEquals("小满" to ConfirmationStatus.PENDING, pending.targetValue to pending.status)
        (graph.memoryWriterProvider.get() as MemoryWriter).recordCommand("r7", pending.id, ChangeReason.SLASH_COMMAND)
        assertEquals(listOf(ConfirmationStatus.CONFIRMED), confirmations.getCreditHistory("r7").map { it.status })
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
