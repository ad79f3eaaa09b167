package chat.anai.app.skill

import android.content.ClipboardManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.HongLouGuDuApplication
import chat.anai.app.TestBackend
import chat.anai.app.domain.skill.ChatSkillProcessor
import chat.anai.app.domain.skill.ReactiveSkillExecutor
import chat.anai.app.domain.skill.registry.SkillCall
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.DaggerAppComponent
import unnamed.SettingsStore2
import unnamed.ToolCall
import unnamed.ToolFunction

/**
 * Jobs 15 and 16: the browser and device tools, registered by the chat's registrar as the graph builds it,
 * run from a tool call as the chat hands it on. Settings name a relay ending in /api/llm (the backend
 * stand-in), so search goes to its /api/tools/web-search with the sign-in token.
 */
@RunWith(AndroidJUnit4::class)
class BuiltInToolsTest {
    private val context = ApplicationProvider.getApplicationContext<HongLouGuDuApplication>()
    private val graph = context.generatedComponent() as DaggerAppComponent.AppComponentImpl

    @Before
    fun registerTheChatSkills(): Unit = runBlocking {
        signIn("13800138020")
        val store = SettingsStore2(context)
        store.setApiKey("openai_compatible", "k1")
        store.setLlmConfig("openai_compatible", "m1", TestBackend.url + "/api/llm")
        // The account hub reads the key when the settings change: switch to the own API afresh.
        store.setUseSelfHostedApi(false)
        store.setUseSelfHostedApi(true)
        graph.accountHub().uiState.first { it.useSelfHostedApi && it.hasApiKey }
        graph.chatSkillRegistrarProvider.get() // the chat view model's registrar registers the code skills
        Unit
    }

    /** The session goes with the test: the application's background sync must not find it after the test. */
    @After
    fun signOut() = graph.authManager().clearSession()

    private var calls = 0

    /** One tool call as the model sends it (each with its own id), resolved and run by the graph's parts as SendMessagePipeline does. */
    private suspend fun runTool(name: String, arguments: String): String {
        val processor = graph.chatSkillProcessorProvider.get() as ChatSkillProcessor
        val call = processor.resolveToolCalls(listOf(ToolCall("call_${++calls}", function = ToolFunction(name, arguments)))).single()
        return (graph.reactiveSkillExecutorProvider.get() as ReactiveSkillExecutor).execute(call as SkillCall, "", "p1")
    }

    @Test
    fun theBrowserSearchesAndThenReadsTheFoundPage() = runBlocking {
        val found = runTool("browser_web_search", """{"query":"创建角色"}""")
        assertTrue(found, found.startsWith("1. 创建角色 — "))
        val url = Regex("\\[(http[^\\]]+)]").find(found)!!.groupValues[1]

        val page = runTool("browser_visit_url", """{"url":"$url"}""")
        assertTrue(page, page.startsWith("【网页内容】") && page.contains("创建角色"))
        assertEquals("错误：不支持的协议，仅允许 http/https URL", runTool("browser_visit_url", """{"url":"file:///etc/hosts"}"""))
    }

    @Test
    fun theBrowserDoesNotFollowARedirectTheValidatorRefuses() = runBlocking {
        val (page, reached) = TestBackend.redirectToLocalhost()
        val result = runTool("browser_visit_url", """{"url":"$page"}""")
        assertTrue(result, result.contains("重定向目标被拒绝：禁止访问本机地址"))
        assertEquals(0, reached.get())
    }

    @Test
    fun theDeviceToolsCopyToTheClipboardAndReadItBack() = runBlocking {
        assertEquals("已复制到剪贴板", runTool("write_clipboard", """{"text":"周六下午三点见"}"""))
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("周六下午三点见", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("剪贴板内容：周六下午三点见", runTool("read_clipboard", "{}"))
        // Without the calendar permission the event is not added.
        assertEquals("添加日历事件失败", runTool("add_calendar_event", """{"title":"看电影"}"""))
    }

    /** Signs in through the backend stand-in's SMS login and keeps the session. */
    private fun signIn(phone: String) {
        val token = TestBackend.loginToken(phone)
        graph.authManager().saveSession("u1", token)
    }

}
