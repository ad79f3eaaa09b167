/*
 * Tests the weekly report view model, built by hand over the Room database, the settings store and
 * an account hub, with chat messages written through the chat repository. reportViewModel seeds
 * the persona and its messages and points the settings at a model service. It waits until the hub
 * reports own-API mode with a key, and only then wires the credit gate and the view model.
 * generateReport finishes in the background, so each test spins the main looper with settleUntil
 * until the UI state shows a report or an error. Only then does it assert on sessions and
 * errorMessage.
 */
package chat.anai.app.memory

import chat.anai.app.R
import chat.anai.app.TestBackend
import android.content.Context
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.data.local.AnaiDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import unnamed.AccountHub
import unnamed.AndroidLlmLogger
import unnamed.AuthManager
import unnamed.AuthTokenProviderImpl
import unnamed.ChatMessage
import unnamed.ChatRepository2
import unnamed.CreditRepository
import unnamed.DiaryRepositoryImpl
import unnamed.EntitlementManager
import unnamed.FeatureCreditGate
import unnamed.FeatureCreditGateImpl
import unnamed.HttpCreditsGateway
import unnamed.ItemEntity
import unnamed.ItemRepository
import unnamed.LlmGatewayImpl
import unnamed.PersonaStateRepository2
import unnamed.ProviderDefaultsImpl
import unnamed.ResolveBaseUrl
import unnamed.ResolveLlmConfig
import unnamed.ResourceStringProvider
import unnamed.SettingsStore2
import unnamed.ShowSnackbarOnChange
import unnamed.SubscriptionApi
import unnamed.SubscriptionManager
import unnamed.UsageRecorderAdapter
import unnamed.VectorSync
import unnamed.WeeklyReportEntity
import unnamed.WeeklyReportRepositoryImpl
import unnamed.WeeklyReportViewModel

/** Job 35: a week of chat gives a weekly report written by the LLM stand-in; the credit gate refuses a signed-out user. */
@RunWith(AndroidJUnit4::class)
class WeeklyReportTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    @get:Rule val compose = createComposeRule()


    /**
     * Polls up to 300 times, running pending main-looper work and sleeping 20 ms between checks,
     * so it waits about 6 s at most. It returns quietly when the time runs out, and the assert
     * after it then reports the failure.
     */
    private fun settleUntil(done: () -> Boolean) {
        repeat(300) { if (done()) return; ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    /**
     * Created on first use, then shared by reportViewModel and by the test that switches own-API
     * mode back off.
     */
    private val store by lazy { SettingsStore2(context) }
    /**
     * Set by reportViewModel; addMessages reads it, so addMessages must come after
     * reportViewModel.
     */
    private lateinit var chats: ChatRepository2
    /**
     * Kept so a test can wait on the hub's uiState after changing the settings store.
     */
    private lateinit var hub: AccountHub

    /** [count] chat messages of [personaId] (numbered from [from]), as the chat stores them. */
    private suspend fun addMessages(personaId: String, count: Int, from: Int = 1) {
        // Odd numbers are sent with the flag true and even ones with false, so 12 messages
        // starting from 1 give six of each.
        for (i in from until from + count) chats.sendMessage(personaId, "今天好开心 $i", i % 2 == 1, personaId = personaId)
    }

    /** Persona [personaId] named Nova with [messages] chat messages, and its weekly report's view model; the own model service at [llmUrl]. */
    private suspend fun reportViewModel(personaId: String, messages: Int, llmUrl: String): WeeklyReportViewModel {
        TestBackend.url // the account classes read the backend's address once
        val db = AnaiDatabase.companion.getDatabase(context)
        db.itemDao().insertPersona(ItemEntity(id = personaId, name = "Nova"))
        // Both VectorSync methods do nothing, so sending messages does no vector indexing.
        val noIndex = object : VectorSync {
            override suspend fun indexMessage(chatId: String, message: ChatMessage) = Unit
            override suspend fun removeMessageAt(chatId: String?, messageTimestamp: Long) = Unit
        }
        chats = ChatRepository2(db.chatMessageDao(), noIndex, null)
        addMessages(personaId, messages)

        // Provider openai_compatible with model m1, key k1 and own-API mode on sends the model
        // requests to llmUrl.
        store.setLlmConfig("openai_compatible", "m1", llmUrl)
        store.setApiKey("openai_compatible", "k1")
        store.setUseSelfHostedApi(true)
        val auth = AuthManager(context)
        val strings = ResourceStringProvider(context)
        val tokens = AuthTokenProviderImpl(auth)
        hub = AccountHub(store, CreditRepository(strings, tokens, HttpCreditsGateway()), auth, EntitlementManager, CoroutineScope(Dispatchers.IO))
        // Suspends until the hub's state shows own-API mode and a key, so the gate and view model
        // below are built only after the hub has seen the settings just written.
        hub.uiState.first { it.useSelfHostedApi && it.hasApiKey }
        // The hub is passed for both of the gate's parameters.
        val gate = FeatureCreditGateImpl(hub, hub)
        return WeeklyReportViewModel(context, WeeklyReportRepositoryImpl(db.profileApi()), chats,
            PersonaStateRepository2(db.personaStateDao()), ItemRepository(db.itemDao(), tokens), DiaryRepositoryImpl(db.diaryEntryDao()),
            store, SubscriptionManager(strings, store, auth, SubscriptionApi(), hub), gate,
            ResolveLlmConfig(store, ResolveBaseUrl(store, ProviderDefaultsImpl()), tokens), hub,
            LlmGatewayImpl(UsageRecorderAdapter(hub), AndroidLlmLogger()), SavedStateHandle(mapOf("personaId" to personaId)))
    }

    @Test
    fun aWeekOfChatGivesAReportAndTheGateRefusesASignedOutUser() = runBlocking {
        // Twelve messages, with the model service that TestBackend.startLlmStub returns.
        val vm = reportViewModel("w1", 12, TestBackend.startLlmStub())

        vm.generateReport()
        settleUntil { vm.uiState.value.sessions.isNotEmpty() }
        val report = vm.uiState.value.sessions.single()
        assertEquals(12, report.totalMessages)
        // The six odd-numbered messages are the ones addMessages sends with the flag true.
        assertEquals(6, report.userMessages)
        // The summary doubles as the failure message, so a failing run prints the text that came
        // back.
        assertTrue(report.summary, report.summary.contains("模拟回复"))

        // Through the app's own backend, signed out, the gate refuses and nothing is generated.
        store.setUseSelfHostedApi(false)
        // Waits until the hub has seen the switch before generating again.
        hub.uiState.first { !it.useSelfHostedApi }
        vm.generateReport()
        // No settling here: the refusal must already be in the state when generateReport returns.
        assertEquals(FeatureCreditGate.FeatureCreditResult.Blocked.toMessage(context), vm.uiState.value.errorMessage)
        // The report from the first run is still the only one.
        assertEquals(1, vm.uiState.value.sessions.size)
    }

    /** A failed request to the model (a closed port) shows the error and saves no report. */
    @Test
    fun aFailedModelRequestShowsTheErrorAndSavesNoReport() = runBlocking {
        val vm = reportViewModel("w3", 12, "http://127.0.0.1:9")
        vm.generateReport()
        // Waits for either outcome, so a report saved by mistake also ends the wait, and the
        // asserts below then fail instead of timing out.
        settleUntil { vm.uiState.value.errorMessage != null || vm.uiState.value.sessions.isNotEmpty() }
        assertEquals(context.getString(R.string.weekly_report_gen_failed), vm.uiState.value.errorMessage)
        assertEquals(0, vm.uiState.value.sessions.size)
    }

    /** Generating again after a refusal (too few messages) runs once the chat has enough. */
    @Test
    fun generatingAgainAfterARefusalRuns() = runBlocking {
        val vm = reportViewModel("w2", 4, TestBackend.startLlmStub())
        vm.generateReport()
        // Four messages are too few, and the refusal arrives as errorMessage.
        settleUntil { vm.uiState.value.errorMessage != null }
        assertEquals(context.getString(R.string.weekly_report_not_enough_messages), vm.uiState.value.errorMessage)
        // Messages 5 to 12 are added, making twelve for the persona in all.
        addMessages("w2", 8, from = 5)
        vm.generateReport()
        settleUntil { vm.uiState.value.sessions.isNotEmpty() }
        // The second run also clears the earlier refusal.
        assertEquals(null, vm.uiState.value.errorMessage)
        assertEquals(12, vm.uiState.value.sessions.single().totalMessages)
    }

    /** An empty answer from the model gives the default reply text, not a blank one. */
    @Test
    fun anEmptyAnswerGetsTheDefaultReply() = runBlocking {
        val vm = reportViewModel("w4", 0, "http://127.0.0.1:9")
        // No request is made: only splitReplyParts runs, and for an empty answer its second part
        // is the default reply formatted with the name.
        assertEquals(context.getString(R.string.weekly_report_default_reply, "Nova"), vm.splitReplyParts("", "Nova").second)
    }

    /** Deleting a persona's reports removes all of them, not only those past the newest four. */
    @Test
    fun deletingAPersonasReportsRemovesEveryOne() = runBlocking {
        val dao = AnaiDatabase.companion.getDatabase(context).profileApi()
        // Five reports r1 to r5 for persona w9. They differ in id, in week label and in the last
        // value, which is i times 1000.
        for (i in 1..5) dao.insertReport(WeeklyReportEntity("r$i", "w9", "Nova", "2024-W$i", 10, 5, 5, 2, 3, 60, 30, 10, "up", 40, "朋友", "想你", "多聊聊", i * 1000L))
        dao.deleteByPersona("w9")
        // The persona has no reports left at all, not even the newest ones.
        assertEquals(emptyList<WeeklyReportEntity>(), dao.getReportsByPersona("w9"))
    }

    /** The screen's error (ShowSnackbarOnChange) stays in the snackbar after the view model's message is cleared. */
    @Test
    fun theRefusalStaysInTheSnackbarOnceCleared() {
        val refusal = FeatureCreditGate.FeatureCreditResult.Blocked.toMessage(context)
        val errorMessage = mutableStateOf<String?>(refusal)
        val host = SnackbarHostState()
        // With auto-advance off, time moves only through advanceTimeBy below. The trailing lambda
        // clears errorMessage, as the view model does, and the check is that the snackbar text
        // outlives that clearing.
        compose.mainClock.autoAdvance = false
        compose.setContent {
            ShowSnackbarOnChange(errorMessage.value, host) { errorMessage.value = null }
            SnackbarHost(host)
        }
        compose.mainClock.advanceTimeBy(1_000)
        compose.onNodeWithText(refusal).assertExists()
    }
}
