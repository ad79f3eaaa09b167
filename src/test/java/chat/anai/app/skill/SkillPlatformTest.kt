package chat.anai.app.skill

import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.HongLouGuDuApplication
import chat.anai.app.TestBackend
import chat.anai.app.TestBackend.call
import chat.anai.app.chat.ChatJobsTest
import chat.anai.app.domain.skill.ChatSkillProcessor
import chat.anai.app.domain.skill.ReactiveSkillExecutor
import chat.anai.app.domain.skill.registry.ReactiveSkill
import chat.anai.app.domain.skill.registry.SkillCall
import chat.anai.app.domain.skill.registry.SkillRegistry
import chat.anai.app.domain.skill.sdk.PromptLayer
import chat.anai.app.domain.skill.sdk.dsl.DslAction
import chat.anai.app.domain.skill.sdk.dsl.DslActionResult
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.net.HttpURLConnection
import java.net.URI
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import unnamed.ChatRepository
import unnamed.ChatViewModel
import unnamed.DaggerAppComponent
import unnamed.ItemEntity
import unnamed.MessageRole
import unnamed.Persona
import unnamed.SettingsStore2
import unnamed.ToolCall
import unnamed.ToolFunction

/**
 * Job 19 from the start: the application loads the asset skills (the folders under assets/skills), opening a chat
 * registers the code skills and the persona's agent workflow, their prompts reach the chat's
 * prompt, the model's tool calls run their skills and the results come back into the chat, a passive
 * skill harvests the reply, and a DSL skill's tool call reaches the backend stand-in.
 */
@RunWith(AndroidJUnit4::class)
class SkillPlatformTest {
    private val app = ApplicationProvider.getApplicationContext<HongLouGuDuApplication>()
    private val graph = app.generatedComponent() as DaggerAppComponent.AppComponentImpl
    private val db = graph.anaiDatabase()
    private val chats get() = graph.chatRepositoryProvider.get() as ChatRepository
    private val assetSkills = listOf("chat.anai.reply_style", "chat.anai.quick_search", "chat.anai.mood_note")

    /** A view model from the graph's view-model map, with the route's arguments. */
    private inline fun <reified T> viewModel(vararg args: Pair<String, Any>): T {
        val component = DaggerAppComponent.ViewModelCBuilder(graph, DaggerAppComponent.ActivityRetainedCImpl(graph, null))
            .savedStateHandle(SavedStateHandle(mapOf(*args))).viewModelLifecycle(RetainedLifecycleImpl()).build()
        return ((component as DaggerAppComponent.ViewModelCImpl).hiltViewModelMap[T::class.java] as Provider<*>).get() as T
    }

    @Before
    fun signInAndPointSettingsAtTheStandIns(): Unit = runBlocking {
        signIn("13800138030")
        val store = SettingsStore2(app)
        store.setApiKey("openai_compatible", "k1")
        store.setLlmConfig("openai_compatible", "m1", ChatJobsTest.LLM)
        store.setUseSelfHostedApi(false)
        store.setUseSelfHostedApi(true)
        graph.accountHub().uiState.first { it.useSelfHostedApi && it.hasApiKey }
        settleUntil { assetSkills.all { SkillRegistry.findSkillById(it) != null } } // AppInitializer's SkillLoader.registerAll
        db.chatMessageDao().clearChat("s1")
        db.itemDao().insertPersona(ItemEntity(id = "s1", name = "Nova"))
        Unit
    }

    @After
    fun signOut() = graph.authManager().clearSession()

    @Test
    fun openingAChatRegistersTheCodeSkillsBesideTheAssetSkillsAndTheirToolsAndPassiveSkillsRun() = runBlocking {
        val vm = viewModel<ChatViewModel>("personaId" to "s1")
        settleUntil { SkillRegistry.findSkillById("chat.anai.agent_workflow") != null }
        val ids = SkillRegistry.getAllSkills().map { it.skillId }
        val codeSkills = listOf("memory", "chat.anai.archive", "memory_recall", "browser", "chat.anai.device",
            "chat.anai.archive_tools", "chat.anai.proactive_thinking", "chat.anai.agent_workflow")
        assertTrue(ids.toString(), ids.containsAll(codeSkills + assetSkills))

        // The layer the chat request's prompt is built with (SendMessagePipeline): each skill's core text, the alias filled in.
        val processor = graph.chatSkillProcessorProvider.get() as ChatSkillProcessor
        val nova = Persona(id = "s1", name = "Nova")
        val core = processor.buildSkillPrompt(nova, "阿杰", "", PromptLayer.CORE)!!
        assertTrue(core, core.contains("和阿杰聊天时用自然的口语") && core.contains("[[心情:{\"mood\": \"开心\"}]]"))

        // The model calls the archive tool, then an agent workflow tool: each result comes back into the chat.
        val saved = turn(vm, "用 save_memory 记住我喜欢桂花糕")
        assertTrue(saved, saved.contains("工具 save_memory 返回：「已记住。」"))
        val archives = turn(vm, "调用 get_life_archives")
        assertTrue(archives, archives.contains("工具 get_life_archives 返回：「暂无压缩档案」"))
        // The agent workflow's device tools run on the device skill the registrar shared (SharedSkillRegistry).
        val agent = SkillRegistry.findSkillById("chat.anai.agent_workflow") as ReactiveSkill
        val permissions = agent.execute(SkillCall("check_permissions", emptyMap(), "c1", "s1", null), "", "")
        assertTrue(permissions, permissions.contains("剪贴板、分享：无需授权"))
        // Reading the chat from today to today takes in today's messages: the end date counts whole.
        val today = java.time.LocalDate.now().toString()
        val range = agent.execute(SkillCall("read_chat_range", mapOf("fromDate" to today, "toDate" to today), "c2", "s1", null), "", "")
        assertTrue(range, range.contains("记住我喜欢桂花糕"))

        // A reply with the mood marker: the passive DSL skill saves the mood after it.
        turn(vm, "今天很开心[[心情:{\"mood\":\"开心\"}]]")
        settleUntil { graph.settingsStore().getDslString("chat.anai.mood_note", "last_mood") == "开心" }
        assertEquals("开心", graph.settingsStore().getDslString("chat.anai.mood_note", "last_mood"))
    }

    @Test
    fun aDslSkillsToolCallReachesTheBackendWithItsTemplateFilled() = runBlocking {
        val store = graph.settingsStore()
        store.setDslString("chat.anai.quick_search", "endpoint", TestBackend.url)
        store.setDslString("chat.anai.quick_search", "token", graph.authManager().getToken()!!)
        // The model's tool call under the asset skill's id, handed on as the chat does (SendMessagePipeline).
        val processor = graph.chatSkillProcessorProvider.get() as ChatSkillProcessor
        val call = processor.resolveToolCalls(listOf(ToolCall("call_dsl", function = ToolFunction("chat.anai.quick_search", """{"query":"创建角色"}""")))).single()
        val found = (graph.reactiveSkillExecutorProvider.get() as ReactiveSkillExecutor).execute(call as SkillCall, "查一下创建角色", "s1")
        assertTrue(found, Regex("搜索结果：创建角色.*（http://[^）]+/download/manual.json#[^）]+）").matches(found))
    }

    @Test
    fun aDslRequestIsNotSentOnToARedirectTheValidatorRefuses() = runBlocking {
        val (page, reached) = TestBackend.redirectToLocalhost()
        val result = DslAction.HttpRequest(url = page).execute(emptyMap(), emptyMap(), emptyMap(), null, null)
        assertTrue(result.toString(), (result as DslActionResult.Error).message.contains("重定向目标被拒绝：禁止访问本机地址"))
        assertEquals(0, reached.get())
    }

    /** Sends [text] as the user does and returns the stored reply, once it is the latest stored message and the turn is over. */
    private fun turn(vm: ChatViewModel, text: String): String {
        val before = latest()?.id
        vm.setInputText(text)
        vm.sendMessage()
        settleUntil { !vm.isLoading.value && latest().let { it != null && it.id != before && it.role == MessageRole.ASSISTANT } }
        return latest()!!.content
    }

    private fun latest() = runBlocking { chats.getLatestMessages("s1", 1).singleOrNull() }

    private fun settleUntil(done: () -> Boolean) {
        repeat(500) { if (done()) return; ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    /** Signs in through the backend stand-in's SMS login and keeps the session. */
    private fun signIn(phone: String) {
        val token = TestBackend.loginToken(phone)
        graph.authManager().saveSession("u1", token)
    }

    companion object {
        /** Before the application starts: it reads the backend's address once. */
        @BeforeClass @JvmStatic
        fun startBackend() {
            TestBackend.url
        }
    }
}
