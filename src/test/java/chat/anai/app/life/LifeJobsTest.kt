package chat.anai.app.life

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.HongLouGuDuApplication
import chat.anai.app.MainActivity
import chat.anai.app.R
import chat.anai.app.TestBackend
import com.sun.net.httpserver.HttpServer
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import java.net.InetSocketAddress
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import unnamed.ChatViewModel
import unnamed.CityEvent
import unnamed.DaggerAppComponent
import unnamed.HerGoalsViewModel
import unnamed.ItemEntity
import unnamed.PersonaRhythm
import unnamed.PersonaSeed
import unnamed.PersonaSeedStore
import unnamed.ProfileRepository
import unnamed.SettingsStore2
import unnamed.saveEvents

/** Her life as the chat and her pages reach it, through the program's own graph. */
@OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
@RunWith(AndroidJUnit4::class)
class LifeJobsTest {
    @get:Rule val compose = createEmptyComposeRule(StandardTestDispatcher())
    private val app = ApplicationProvider.getApplicationContext<HongLouGuDuApplication>()
    private val graph = app.generatedComponent() as DaggerAppComponent.AppComponentImpl
    private val db = graph.anaiDatabase()
    private val profiles get() = graph.profileRepositoryProvider.get() as ProfileRepository

    private inline fun <reified T> viewModel(vararg args: Pair<String, Any>): T {
        val component = DaggerAppComponent.ViewModelCBuilder(graph, DaggerAppComponent.ActivityRetainedCImpl(graph, null))
            .savedStateHandle(SavedStateHandle(mapOf(*args))).viewModelLifecycle(RetainedLifecycleImpl()).build()
        return ((component as DaggerAppComponent.ViewModelCImpl).hiltViewModelMap[T::class.java] as Provider<*>).get() as T
    }

    /** A persona with her life seed in Suzhou, whose runtime the world clock has started. */
    private fun persona(name: String): String = runBlocking {
        val id = "life-" + System.nanoTime()
        db.itemDao().insertPersona(ItemEntity(id = id, name = name))
        (graph.personaSeedStoreProvider.get() as PersonaSeedStore).put(id, PersonaSeed("office_worker", "female", 26, "1999-05-01",
            PersonaRhythm(), "苏州", "500101001", Double.NaN, Double.NaN, "公寓", "500000004", false, "设计师", "", 900_000L, "月薪",
            0L, 0.0, "", 300_000L, 1_000_000L, emptyList<Any>(), emptyList<Any>()))
        graph.dailyPlanner().processEncounters(id, System.currentTimeMillis())
        id
    }

    @After
    fun signOut() = runBlocking {
        graph.authManager().clearSession()
        SettingsStore2(app).setAgreedToTerms(false) // the next class may start from a fresh install
    }

    /** Job 28 from the chat: the life secretary reads the finished turn, and the goal it finds shows on her goals page. */
    @Test
    fun aGoalSetInChatShowsOnHerGoals() = runBlocking {
        graph.authManager().saveSession("u1", TestBackend.loginToken("13900139101"))
        val store = SettingsStore2(app)
        store.setApiKey("openai_compatible", "k1")
        store.setLlmConfig("openai_compatible", "m1", LLM)
        store.setUseSelfHostedApi(false)
        store.setUseSelfHostedApi(true)
        graph.accountHub().uiState.first { it.useSelfHostedApi && it.hasApiKey }
        val id = persona("林夏")

        val chat = viewModel<ChatViewModel>("personaId" to id)
        chat.setInputText("我想学做红烧肉，你也一起学吧")
        chat.sendMessage()
        settleUntil { runBlocking { profiles.findProfile(id) }?.goals.orEmpty().isNotEmpty() }

        val goals = viewModel<HerGoalsViewModel>("personaId" to id)
        settleUntil { !goals.uiState.value.loading }
        assertEquals(listOf("学做红烧肉"), goals.uiState.value.items.map { it.title })
        assertEquals("2026-12-31", goals.uiState.value.items.single().dueDay)
    }

    /** Her runtime starts from what is stored of her life: the status she last noted is her status again. */
    @Test
    fun herLastNotedStatusIsHersAgainWhenHerRuntimeStarts() = runBlocking {
        val id = "life-" + System.nanoTime()
        (graph.personaSeedStoreProvider.get() as PersonaSeedStore).put(id, PersonaSeed.Companion.ofKind("office_worker"))
        profiles.saveEvents(id, listOf(CityEvent.StatusNote("在窗边看书", System.currentTimeMillis() - 60_000L, "note-$id")))
        assertEquals("在窗边看书", graph.dailyPlanner().statusFor(id).activityLabel)
    }

    /** An account past real-name and consent, whose active persona is 林夏 in Suzhou (her id). */
    private suspend fun signedInWithHer(phone: String, idNumber: String): String {
        val token = TestBackend.loginToken(phone)
        val verify = java.net.URI(TestBackend.url + "/api/auth/realname/verify").toURL().openConnection() as java.net.HttpURLConnection
        verify.doOutput = true
        verify.setRequestProperty("Authorization", "Bearer $token")
        verify.setRequestProperty("Content-Type", "application/json")
        verify.outputStream.use { it.write("{\"name\":\"王芳\",\"idNumber\":\"$idNumber\"}".toByteArray()) }
        check(verify.responseCode == 200)
        graph.authManager().saveSession("u2", token)
        val settings = SettingsStore2(app)
        settings.setAgreedToTerms(true)
        settings.setAgreedPrivacyVersion(1)
        val id = persona("林夏")
        settings.setActivePersona(id)
        return id
    }

    /** Job 26 from the start: home's 此刻 opens her life status, whose cards open her day, her goals, her ledger and the memory wall. */
    @Test
    fun lifeStatusCardsOpenHerDayGoalsLedgerAndMemoryWall(): Unit = runBlocking {
        val id = signedInWithHer("13900139102", "320102199105201233")
        graph.dailyPlanner().dispatchMove(id, """life::goal_add({"title":"学做红烧肉"})""", System.currentTimeMillis(), null)

        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val back = { scenario.onActivity { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() } }
            tap("此刻")
            tap("一天")
            waitText("有了新的惦记：学做红烧肉") // her day: today's footprints
            back()
            tap("惦记")
            waitText("她的惦记")
            waitText("学做红烧肉")
            back()
            tap("账本")
            waitText("她的账本")
            back()
            tap("记忆")
            waitText(app.getString(R.string.memory_empty_title))
        }
    }

    /** From the start: home's 她的城市 opens her postcard in her city; her points (0, unpaid) open the top-up page. */
    @Test
    fun homeOpensHerCityPostcardAndTopUp(): Unit = runBlocking {
        signedInWithHer("13900139103", "32010219910520125X")
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            tap(app.getString(R.string.hud_city))
            waitText("左右拖动 · 环绕取景") // postcard/{her id}: her seed's city is loaded
            scenario.onActivity { (it as ComponentActivity).onBackPressedDispatcher.onBackPressed() }
            waitText(app.getString(R.string.hud_city))
            compose.onNode(hasText("0") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
            waitText(app.getString(R.string.top_up_heading))
        }
    }

    private fun waitText(text: String) =
        compose.waitUntil(20_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun tap(text: String) {
        waitText(text)
        compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun settleUntil(done: () -> Boolean) {
        repeat(500) { if (done()) return; ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    companion object {
        /**
         * An OpenAI-compatible model on a free port: the chat's streamed reply agrees, and the life secretary (its
         * system prompt names it 生活书记) answers with the marker of the goal the turn set.
         */
        lateinit var LLM: String

        @BeforeClass
        @JvmStatic
        fun startModel() {
            TestBackend.url
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.createContext("/") { ex ->
                val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
                // The content as a JSON string: the secretary's marker, else the persona's agreement.
                val text = if (body.contains("生活书记")) """life::goal_add({\"title\":\"学做红烧肉\",\"due\":\"2026-12-31\"})""" else "好呀，一起学"
                val stream = body.contains("\"stream\":true")
                val answer = if (stream) "data: {\"choices\":[{\"index\":0,\"delta\":{\"role\":\"assistant\",\"content\":\"$text\"},\"finish_reason\":\"stop\"}]}\n\ndata: [DONE]\n\n"
                else "{\"choices\":[{\"index\":0,\"message\":{\"role\":\"assistant\",\"content\":\"$text\"},\"finish_reason\":\"stop\"}]}"
                val bytes = answer.toByteArray()
                ex.responseHeaders.add("Content-Type", if (stream) "text/event-stream" else "application/json")
                ex.sendResponseHeaders(200, bytes.size.toLong())
                ex.responseBody.use { it.write(bytes) }
            }
            server.start()
            LLM = "http://127.0.0.1:${server.address.port}"
        }
    }
}
