/*
 * Runs the persona view models taken from the application's generated Hilt component, each built
 * through a fresh view-model component with its own SavedStateHandle, against the real database
 * and settings. Every table is cleared before each test. Own-API mode is switched off after each
 * test, so one test's settings do not carry into the next. Tests drive the list screen through
 * semantics actions, read view-model state after settling the main looper, and check the results
 * in the repositories and the settings store.
 */
package chat.anai.app.persona

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.HongLouGuDuApplication
import chat.anai.app.R
import chat.anai.app.TestBackend
import chat.anai.app.chat.ChatJobsTest
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import unnamed.DaggerAppComponent
import unnamed.HongLouGuDuTheme
import unnamed.MbtiTestMode
import unnamed.MbtiViewModel
import unnamed.Persona
import unnamed.PersonaListScreen
import unnamed.PersonaRepository
import unnamed.PersonaViewModel
import unnamed.SettingsStore2
import unnamed.TimelineEvent
import unnamed.TimelineRepository
import unnamed.TimelineViewModel

/**
 * The persona jobs from the graph (the view models as the nav host's routes get them): the persona list shows the personas,
 * a tap on a card makes it the active one, delete removes one; her timeline shows her events; the MBTI test answered by
 * hand gives a result, and the persona takes it through the LLM stand-in.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h800dp")
class PersonaJobsTest {
    @get:Rule val compose = createComposeRule()
    private val app = ApplicationProvider.getApplicationContext<HongLouGuDuApplication>()
    private val graph = app.generatedComponent() as DaggerAppComponent.AppComponentImpl
    /**
     * A getter, so each use asks the provider again instead of holding one instance.
     */
    private val personas get() = graph.personaRepositoryProvider.get() as PersonaRepository

    /**
     * Builds a view-model component as the graph does for a route. The args become the
     * SavedStateHandle's entries, for example personaId to p1, and the view model is looked up in
     * hiltViewModelMap by its class. The map holds a Provider, which is called for the instance.
     */
    private inline fun <reified T> viewModel(vararg args: Pair<String, Any>): T {
        val component = DaggerAppComponent.ViewModelCBuilder(graph, DaggerAppComponent.ActivityRetainedCImpl(graph, null))
            .savedStateHandle(SavedStateHandle(mapOf(*args))).viewModelLifecycle(RetainedLifecycleImpl()).build()
        return ((component as DaggerAppComponent.ViewModelCImpl).hiltViewModelMap[T::class.java] as Provider<*>).get() as T
    }

    /**
     * Up to 500 rounds of 20 ms, about 10 s; if the condition still fails after that, the test
     * fails with this message instead of returning quietly.
     */
    private fun settleUntil(done: () -> Boolean) {
        repeat(500) { if (done()) return; ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        assertTrue("not reached in 10 s", done())
    }

    @Before
    fun emptyDatabase() = graph.anaiDatabase().clearAllTables()

    @After
    fun ownService() = runBlocking { SettingsStore2(app).setUseSelfHostedApi(false) }

    @Test
    fun theListShowsThePersonasATapMakesOneActiveAndDeleteRemovesOne() = runBlocking {
        personas.updateItem(Persona("p_lin", "林夏", bio = "图书馆管理员"))
        personas.updateItem(Persona("p_su", "苏晚", bio = "咖啡师"))
        val vm = viewModel<PersonaViewModel>()
        // The screen's callbacks are empty; only the view model's effects are checked.
        compose.setContent { HongLouGuDuTheme { PersonaListScreen(vm, {}, {}, {}, Modifier, {}, {}, {}) } }
        settleUntil { vm.uiState.value.personas.size == 2 }
        compose.waitForIdle()
        compose.onNode(hasText("林夏")).assertExists()
        // Matches the node that both has the name and can be clicked, and sends it the click as a
        // semantics action.
        compose.onNode(hasText("苏晚") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        settleUntil { vm.uiState.value.activePersonaId == "p_su" }
        // The choice is persisted: the settings flow's activePersonaId matches the view model's.
        assertEquals("p_su", graph.settingsStore().settingsFlow.first().activePersonaId)
        compose.waitForIdle()
        // The list then shows a node described by the verified string.
        compose.onNode(hasContentDescription(app.getString(R.string.verified))).assertExists()

        val delete = app.getString(R.string.common_delete)
        // Relies on the delete buttons appearing in the same order as the view model's persona
        // list.
        val index = vm.uiState.value.personas.indexOfFirst { it.id == "p_lin" }
        compose.onAllNodes(hasText(delete) and hasClickAction())[index].performSemanticsAction(SemanticsActions.OnClick)
        // The first tap opens a dialog, and only the delete button inside that dialog confirms.
        compose.onAllNodes(hasText(delete) and hasClickAction() and hasAnyAncestor(isDialog())).onFirst()
            .performSemanticsAction(SemanticsActions.OnClick)
        settleUntil { vm.uiState.value.personas.map { it.id } == listOf("p_su") }
        // The persona is gone from the repository as well as from the view model's state.
        assertEquals(null, personas.getItem("p_lin"))
        compose.waitForIdle()
        assertTrue(compose.onAllNodes(hasText("林夏")).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun theTimelineShowsThatPersonasEventsNewestFirst() = runBlocking {
        val repository = graph.timelineRepositoryProvider.get() as TimelineRepository
        // e3 belongs to p2 and must not show up. e2 carries the larger numbers, 3 and 300, and is
        // expected first.
        repository.save(TimelineEvent("e1", "p1", 1, "milestone", "初次见面", "", "", 100))
        repository.save(TimelineEvent("e2", "p1", 3, "milestone", "第一次通话", "聊了一小时", "", 300))
        repository.save(TimelineEvent("e3", "p2", 2, "milestone", "别人的事", "", "", 200))
        // personaId in the SavedStateHandle picks whose timeline the view model loads.
        val vm = viewModel<TimelineViewModel>("personaId" to "p1")
        settleUntil { vm.timelines.value.isNotEmpty() }
        assertEquals(listOf("第一次通话", "初次见面"), vm.timelines.value.map { it.title })
    }

    @Test
    fun theMbtiTestAnsweredByHandGivesAResultAndThePersonaTakesItThroughTheLlm() = runBlocking {
        val self = viewModel<MbtiViewModel>("personaId" to "p_mbti")
        // HUMAN mode takes its answers from setAnswer.
        self.startWithMode(MbtiTestMode.HUMAN)
        // Every question leans fully to its second option.
        repeat(self.questionCount) { self.setAnswer(it, 5) }
        self.finishTest()
        // A score of 5 on every question puts each dimension fully on its second letter, I, N, F
        // and P, each at 0 percent.
        assertEquals("INFP", self.uiState.value.result!!.type)
        assertEquals(listOf(0, 0, 0, 0), self.uiState.value.result!!.answers.map { it.percent })

        personas.updateItem(Persona("p_mbti", "林夏", bio = "图书馆管理员"))
        val store = SettingsStore2(app)
        // The user's own key for the provider that the settings screen stores (no JSON mode), pointed at the LLM stand-in.
        store.setApiKey("openai_compatible", "k1")
        store.setLlmConfig("openai_compatible", "m1", ChatJobsTest.LLM)
        // The setting goes off and then on, so the stored value changes even when it already held
        // true.
        store.setUseSelfHostedApi(false)
        store.setUseSelfHostedApi(true)
        // The second view model is built only after the hub reports own-API mode with a key.
        withTimeout(10_000) { graph.accountHub().uiState.first { it.useSelfHostedApi && it.hasApiKey } }
        val vm = viewModel<MbtiViewModel>("personaId" to "p_mbti")
        // For this persona, begin ends in AI mode; the wait lasts until the AI run has stopped.
        vm.begin()
        settleUntil { vm.uiState.value.mode == MbtiTestMode.AI && !vm.uiState.value.isAiTesting }
        assertEquals("林夏", vm.uiState.value.personaName)
        assertTrue(vm.uiState.value.isFinished)
        // The stand-in answers each of the 28 questions neutrally (3).
        assertEquals(listOf(50, 50, 50, 50), vm.uiState.value.result!!.answers.map { it.percent })
        // With the user's own key there is no paywall.
        assertFalse(vm.uiState.value.showPaywall)
    }

    companion object {
        /**
         * Reads TestBackend.url once before the first test, so the backend's address is set before
         * any object from the graph reads it.
         */
        @BeforeClass @JvmStatic
        fun startBackend() {
            TestBackend.url
        }
    }
}
