/*
 * Runs the memory features end to end through the application's Hilt graph. The LLM is served by a
 * local stub process and the account by the test backend. Before each test the user signs in and
 * the settings switch to a self-hosted OpenAI-compatible endpoint, and the test waits until the
 * account hub reports that switch. Each test builds its view models by hand with a saved state. It
 * then polls with settleUntil, idling the main looper, until the asynchronous results arrive.
 * Those results are chat memories on the wall and in the recall prompt, a generated diary, a
 * weekly report together with the credit gate's refusal, and the ten-group cap in the chat list.
 * After each test the session is cleared.
 */
package chat.anai.app.memory

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.HongLouGuDuApplication
import chat.anai.app.TestBackend
import chat.anai.app.TestBackend.call
import chat.anai.app.domain.skill.ChatSkillProcessor
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import javax.inject.Provider
import javax.tools.ToolProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import unnamed.ChatListViewModel
import unnamed.ChatRepository
import unnamed.ChatViewModel
import unnamed.CreditPolicy
import unnamed.FeatureCreditGate
import unnamed.GroupChatViewModel
import unnamed.GroupMetaRepository
import unnamed.DaggerAppComponent
import unnamed.DiaryViewModel
import unnamed.ItemEntity
import unnamed.MemoryWallViewModel
import unnamed.Persona
import unnamed.SettingsStore2
import unnamed.WeeklyReportViewModel

/** The memory jobs through the application's own graph, the LLM stand-in and the backend stand-in. */
@RunWith(AndroidJUnit4::class)
class MemoryJobsTest {
    private val app = ApplicationProvider.getApplicationContext<HongLouGuDuApplication>()
    private val graph = app.generatedComponent() as DaggerAppComponent.AppComponentImpl
    private val db = graph.anaiDatabase()

    /**
     * Builds a fresh view-model component on the app graph with the given saved-state pairs, then
     * takes T's provider from the Hilt view-model map. The cast fails if T is not in the map.
     */
    private inline fun <reified T> viewModel(vararg args: Pair<String, Any>): T {
        val component = DaggerAppComponent.ViewModelCBuilder(graph, DaggerAppComponent.ActivityRetainedCImpl(graph, null))
            .savedStateHandle(SavedStateHandle(mapOf(*args))).viewModelLifecycle(RetainedLifecycleImpl()).build()
        return ((component as DaggerAppComponent.ViewModelCImpl).hiltViewModelMap[T::class.java] as Provider<*>).get() as T
    }

    @Before
    fun pointSettingsAtTheStandIns(): Unit = runBlocking {
        signIn("13800138020")
        val store = SettingsStore2(app)
        store.setApiKey("openai_compatible", "k1")
        store.setLlmConfig("openai_compatible", "m1", LLM)
        // The flag is set off and then on, so the stored value goes through a change before it
        // ends up true.
        store.setUseSelfHostedApi(false)
        store.setUseSelfHostedApi(true)
        // Suspends until the account hub's state shows both the self-hosted flag and a stored key,
        // so view models built afterwards see that configuration.
        graph.accountHub().uiState.first { it.useSelfHostedApi && it.hasApiKey }
        Unit
    }

    @After
    fun signOut() = graph.authManager().clearSession()

    /** Jobs 32/33: the reply's save_memory call is stored after the turn; the wall finds and filters it, a new message recalls it, delete removes it. */
    @Test
    fun aMemoryTheChatStoresShowsOnTheWall() = runBlocking {
        db.itemDao().insertPersona(ItemEntity(id = "m5", name = "Nova"))
        val chat = viewModel<ChatViewModel>("personaId" to "m5")
        // The input names save_memory for the LLM stub. The memory is stored only after the turn,
        // which is why the wall is polled below.
        chat.setInputText("save_memory 我家的猫叫豆豆")
        chat.sendMessage()
        val wall = viewModel<MemoryWallViewModel>("personaId" to "m5").memoryRepository
        settleUntil { runBlocking { wall.searchMemoriesByRange("m5", "豆豆", "", 40, 0).isNotEmpty() } }

        val found = wall.searchMemoriesByRange("m5", "豆豆", "", 40, 0).single()
        assertTrue(found.content, found.content.contains("豆豆"))
        // An empty query filtered by the found memory's type returns just that memory, while the
        // milestone type returns nothing.
        assertEquals(listOf(found.id), wall.searchMemoriesByRange("m5", "", found.type, 40, 0).map { it.id })
        assertTrue(wall.searchMemoriesByRange("m5", "", "milestone", 40, 0).isEmpty())

        // Job 33: a new message recalls it into the chat's memory prompt.
        chat.setInputText("豆豆今天乖不乖")
        chat.sendMessage()
        val processor = graph.chatSkillProcessorProvider.get() as ChatSkillProcessor
        // The prompt is polled until the second turn's recall has put the memory's content into
        // it.
        settleUntil { processor.getMemoryPrompt(Persona(id = "m5", name = "Nova"), "用户", "").contains(found.content) }
        assertTrue(processor.getMemoryPrompt(Persona(id = "m5", name = "Nova"), "用户", "").contains(found.content))
        wall.deleteMemories(listOf(found.id), "m5")
        assertTrue(wall.searchMemoriesByRange("m5", "", "", 40, 0).isEmpty())
    }

    /** Job 34: today's diary is written by the LLM stand-in and shows; it is edited, found and deleted. */
    @Test
    fun todaysDiaryIsGeneratedEditedFoundAndDeleted() = runBlocking {
        db.itemDao().insertPersona(ItemEntity(id = "d5", name = "Nova"))
        val vm = viewModel<DiaryViewModel>("personaId" to "d5")
        // Collects uiState on IO for the length of the test, as a visible screen would, and is
        // cancelled at the end.
        val screen = CoroutineScope(Dispatchers.IO).launch { vm.uiState.collect {} }
        vm.generateDiary("海边")
        settleUntil { vm.uiState.value.entries.isNotEmpty() }
        val entry = vm.uiState.value.entries.single()
        assertTrue(entry.content, entry.content.contains("模拟回复")) // written by the LLM stand-in, not the template

        vm.editDiaryEntry(entry.id, "今天去看了灯塔", "开心")
        settleUntil { vm.uiState.value.entries.single().content == "今天去看了灯塔" }
        vm.search("灯塔")
        settleUntil { vm.uiState.value.searchResults.isNotEmpty() }
        assertEquals(listOf(entry.id), vm.uiState.value.searchResults.map { it.id })
        vm.deleteEntry(entry.id)
        settleUntil { vm.uiState.value.entries.isEmpty() }
        assertTrue(vm.uiState.value.entries.isEmpty())
        screen.cancel()
    }

    /** Job 35: a week of chat gives a report by the LLM stand-in; with no credit the gate refuses. */
    @Test
    fun aWeekOfChatGivesAReportAndTheGateRefusesWithoutCredit() = runBlocking {
        db.itemDao().insertPersona(ItemEntity(id = "w5", name = "Nova"))
        val chats = graph.chatRepositoryProvider.get() as ChatRepository
        // i % 2 == 1 is true for 1, 3, 5, 7 and 9, so the flag alternates, and the report must
        // count all ten messages either way.
        for (i in 1..10) chats.sendMessage("w5", "今天好开心 $i", i % 2 == 1, false, null, false, "w5", System.currentTimeMillis())
        val vm = viewModel<WeeklyReportViewModel>("personaId" to "w5")
        vm.generateReport()
        settleUntil { vm.uiState.value.sessions.isNotEmpty() }
        val report = vm.uiState.value.sessions.single()
        assertEquals(10, report.totalMessages)
        assertTrue(report.summary, report.summary.contains("模拟回复"))

        // On the app's own service with no points, the gate refuses and nothing is generated.
        SettingsStore2(app).setUseSelfHostedApi(false)
        graph.accountHub().uiState.first { !it.useSelfHostedApi }
        val gate = graph.featureCreditGateProvider.get() as FeatureCreditGate
        // The expected refusal text is taken from the gate itself for a zero estimate, so the test
        // matches whatever wording the gate produces. The !! means a refusal is required.
        val refusal = gate.check(CreditPolicy.Feature.WEEKLY_REPORT, CreditPolicy.Feature.estimate(0, 0))!!.toMessage(app)
        vm.generateReport()
        assertEquals(refusal, vm.uiState.value.errorMessage)
        // The refused run adds nothing, so the earlier report stays the only session.
        assertEquals(1, vm.uiState.value.sessions.size)
    }

    /** Job 36: a group opened from the list is listed, renamed and deleted; an eleventh group is refused. */
    @Test
    fun groupsAreAddedRenamedDeletedAndCappedAtTen() = runBlocking {
        // All tables are cleared first because the cap of ten counts every group in the database.
        kotlinx.coroutines.withContext(Dispatchers.IO) { db.clearAllTables() }
        db.itemDao().insertPersona(ItemEntity(id = "g1", name = "Nova"))
        db.itemDao().insertPersona(ItemEntity(id = "g2", name = "Kitten"))
        // Constructing the group view model for g1 and g2 creates their group, just as the add
        // dialog would.
        viewModel<GroupChatViewModel>("personaIds" to arrayListOf("g1", "g2")) // what the add dialog opens
        val groups = graph.groupMetaRepositoryProvider.get() as GroupMetaRepository
        settleUntil { runBlocking { groups.getAllPages().isNotEmpty() } }
        // i from 3 to 11 adds nine more groups, which makes ten together with the g1,g2 group.
        for (i in 3..11) groups.getOrCreatePage("group_g1_g$i", listOf("g1", "g$i"), "")
        val vm = viewModel<ChatListViewModel>()
        settleUntil { vm.uiState.value.items.size == 10 }
        vm.onAddClick()
        assertTrue(vm.uiState.value.showLimitDialog)

        val first = groups.getAllPages().single { it.personaIds == "g1,g2" }.ownerId
        vm.renameGroup(first, "  周末小队 ")
        settleUntil { vm.uiState.value.items.any { it.displayName == "周末小队" } }
        assertEquals(first, vm.uiState.value.items.single { it.displayName == "周末小队" }.ownerId)
        vm.deleteGroup(first)
        settleUntil { vm.uiState.value.items.size == 9 }
        vm.onAddClick()
        assertTrue(vm.uiState.value.showAddDialog)
    }

    private fun settleUntil(done: () -> Boolean) {
        // Polls up to 500 times with 20 ms sleeps, about ten seconds. On timeout it returns
        // silently, so the assertions that follow report the failure.
        repeat(500) { if (done()) return; ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    private fun signIn(phone: String) {
        val token = TestBackend.loginToken(phone)
        graph.authManager().saveSession("u5", token)
    }

    companion object {
        /**
         * Built once per process. The system Java compiler compiles the stub sources into
         * target/stubs-test, and check fails on a nonzero result. A child JVM then runs LlmStub
         * with argument 0, and a shutdown hook destroys it. The base URL is the first http address
         * found in the first line the stub prints.
         */
        val LLM: String by lazy {
            val out = File("target/stubs-test").apply { mkdirs() }
            check(ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", out.path, "stubs/common/Json.java", "stubs/llm/LlmStub.java") == 0)
            val process = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "-cp", out.path, "LlmStub", "0").start()
            Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
            Regex("http://[\\d.]+:\\d+").find(process.inputStream.bufferedReader().readLine())!!.value
        }
    }
}
