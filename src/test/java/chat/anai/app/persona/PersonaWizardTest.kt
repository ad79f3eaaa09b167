/*
 * Drives the persona wizard in Compose against the real database, once with a view model built by
 * hand and otherwise with the one from the generated component. The first test signs in through
 * the backend's SMS endpoints and sets up own-API mode against a model service. It assembles a
 * ChatComponent whose unused members throw on any call and walks the eight steps, checking the
 * step counter and the validation errors after the taps. The other tests load a persona straight
 * into the view model and check the trait step, the parsing of speaking styles, and the voice
 * preview's playback and WAV header.
 */
package chat.anai.app.persona

import chat.anai.app.TestBackend
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.compose.ui.Modifier
import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import javax.inject.Provider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performSemanticsAction
import chat.anai.app.R
import chat.anai.app.data.local.AnaiDatabase
import java.lang.reflect.Proxy
import java.net.HttpURLConnection
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import unnamed.AccountHub
import unnamed.AndroidLlmLogger
import unnamed.AppModule
import unnamed.AuthManager
import unnamed.AuthTokenProviderImpl
import unnamed.ChatComponent
import unnamed.CreatePersonaWizard
import unnamed.DaggerAppComponent
import unnamed.CityDataLoader
import unnamed.CreditManager
import unnamed.CreditRepository
import unnamed.DefaultUuidProvider
import unnamed.EntitlementManager
import unnamed.FeatureCreditGateImpl
import unnamed.HongLouGuDuTheme
import unnamed.HttpCreditsGateway
import unnamed.ItemRepository
import unnamed.KeywordSafetyScannerImpl
import unnamed.LlmGatewayImpl
import unnamed.PersistentPersonaSeedStore
import unnamed.Persona
import unnamed.PersonaListScreen
import unnamed.PersonaStateRepository2
import unnamed.PersonaViewModel
import unnamed.ProviderDefaultsImpl
import unnamed.ResolveBaseUrl
import unnamed.ResolveLlmConfig
import unnamed.ResourceStringProvider
import unnamed.SettingsStore2
import unnamed.SubscriptionApi
import unnamed.SubscriptionManager
import unnamed.UsageRecorderAdapter

/**
 * Job 21, through the screens as a user goes: a persona from the list is edited in the wizard's eight steps; each field is
 * asked for on the step that shows it (her missing tics on the speaking step, 5 of 8), and the save, after the LLM
 * stand-in's safety review, keeps them.
 */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h800dp")
class PersonaWizardTest {
    @get:Rule val compose = createComposeRule()
    private val context = ApplicationProvider.getApplicationContext<Application>()

    // The chat parts of the graph's ChatComponent; saving a persona reaches none of them.
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("${m.name} called") } as T

    /**
     * Sends one HTTP request and returns the body as text. With json given, it turns on output,
     * sets the JSON content type and writes the bytes before reading. Reading inputStream throws
     * on an error status, which fails the test.
     */
    private fun call(backend: String, method: String, path: String, json: String? = null): String {
        val c = URI(backend + path).toURL().openConnection() as HttpURLConnection
        c.requestMethod = method
        if (json != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(json.toByteArray()) }
        }
        return c.inputStream.use { it.readBytes().decodeToString() }
    }

    /** Signs in through the backend stand-in's SMS login. */
    private fun signIn(backend: String, phone: String): AuthManager {
        // Asks for a code, reads the last SMS for that phone from /stub/sms/last, and takes the
        // six digits after "code".
        call(backend, "POST", "/api/auth/phone/send-code", "{\"phone\":\"$phone\"}")
        val code = Regex("\"code\"\\s*:\\s*\"(\\d{6})\"").find(call(backend, "GET", "/stub/sms/last?phone=$phone"))!!.groupValues[1]
        // The verify reply's token, matched as word characters, is saved with a fixed user id into
        // a new AuthManager, which the token provider then reads.
        val token = Regex("\"token\"\\s*:\\s*\"(\\w+)\"").find(call(backend, "POST", "/api/auth/phone/verify", "{\"phone\":\"$phone\",\"code\":\"$code\"}"))!!.groupValues[1]
        return AuthManager(context).apply { saveSession("u_wizard", token) }
    }


    /**
     * Up to 300 rounds of 20 ms, about 6 s; it ends without failing, so the next assert reports
     * any problem.
     */
    private fun settleUntil(done: () -> Boolean) {
        repeat(300) { if (done()) return; ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    /**
     * A label can sit on more than one clickable node, and the first one is tapped; waitForIdle
     * lets the composition settle before the next check.
     */
    private fun tap(text: String) {
        compose.onAllNodes(hasText(text) and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
    }

    /** The wizard's step counter shows this step (one-based) of eight. */
    private fun counter(step: Int) = compose.onNode(hasText(context.getString(R.string.step_counter, step, 8))).assertExists()

    @Test
    fun editingAPersonaAsksForEachFieldOnItsOwnStepAndSaves() = runBlocking {
        // The backend's base address, used for the sign-in calls.
        val backend = chat.anai.app.TestBackend.url
        val db = AnaiDatabase.companion.getDatabase(context)
        // Cleared so that p_wizard is the only persona in the list.
        db.clearAllTables()
        val store = SettingsStore2(context)
        // Own model and key: the credit gate lets the safety review through without paid points.
        store.setLlmConfig("openai_compatible", "m1", TestBackend.startLlmStub())
        store.setApiKey("openai_compatible", "k1")
        store.setUseSelfHostedApi(true)
        val auth = signIn(backend, "13800138021")
        val strings = ResourceStringProvider(context)
        val tokens = AuthTokenProviderImpl(auth)
        // The hub runs its work on an IO-dispatcher scope.
        val hub = AccountHub(store, CreditRepository(strings, tokens, HttpCreditsGateway()), auth, EntitlementManager, CoroutineScope(Dispatchers.IO))
        // Waits until the hub shows own-API mode and a key before the gate and the safety checker
        // are built over it.
        hub.uiState.first { it.useSelfHostedApi && it.hasApiKey }
        val personas = ItemRepository(db.itemDao(), tokens)
        val states = PersonaStateRepository2(db.personaStateDao())
        val gate = FeatureCreditGateImpl(hub, hub)
        // AppModule builds the content-safety checker from the store, the keyword scanner, the
        // tokens and the hub; the ChatComponent and the view model share this one checker.
        val safety = AppModule.INSTANCE.provideContentSafetyChecker(store, KeywordSafetyScannerImpl(), tokens, hub)
        val llm = LlmGatewayImpl(UsageRecorderAdapter(hub), AndroidLlmLogger())
        val llmConfig = ResolveLlmConfig(store, ResolveBaseUrl(store, ProviderDefaultsImpl()), tokens)
        // The graph's ChatComponent (SessionBuilder → assemble): its persona saver is what the wizard saves through.
        val chat = ChatComponent.assemble(
            stringProvider = strings, deviceContextProvider = unused(), imageFileEncoder = unused(), imageTextExtractor = unused(),
            dateTimeFormatter = unused(), uuidProvider = DefaultUuidProvider(), chatRepository = unused(), personaRepository = personas,
            diaryRepository = unused(), personaStateRepository = states, memoryCoreRepository = unused(), memoryRepository = unused(),
            intimacyEventRepository = unused(), timelineRepository = unused(), groupChatMetaRepository = unused(), creditRepository = unused(),
            traceRepository = unused(), preferenceRepository = unused(), userBehaviorRepository = unused(), eventLogRepository = unused(),
            searchRepository = unused(), weeklyReportRepository = unused(), settingsStore = store, authSessionManager = unused(),
            authTokenProvider = tokens, accountLifecycle = unused(), phoneAuthBackend = unused(), featureCreditGate = gate,
            contentSafetyChecker = safety, keywordSafetyScanner = unused(), unsafeContentRewriter = unused(), reactiveSkillExecutor = unused(),
            visionImageDescriber = unused(), networkErrorClassifier = unused(), llmGateway = llm, creditAccount = unused(),
            chatVectorMemoryProvider = unused(), embeddingService = unused(),
        )
        // Built by hand from the same repositories, store, auth, gate, safety checker and chat
        // component, so the save runs through the objects set up above.
        val vm = PersonaViewModel(
            personas, states, store, auth, SubscriptionManager(strings, store, auth, SubscriptionApi(), hub),
            CreditManager(store, CreditRepository(strings, tokens, HttpCreditsGateway())), llm, safety, gate, llmConfig, chat,
            PersistentPersonaSeedStore(context), CityDataLoader(context), AppModule.INSTANCE.buildServiceBundle(chat), context,
        )

        // She has a speaking text but no tics (as a generated persona has).
        personas.updateItem(Persona("p_wizard", "林夏", personality = "gentle|温柔, curious|好奇, romantic|浪漫", speakingStyle = "说话慢慢的", intimacyScore = 7, totalMessages = 3))
        // The screen's callbacks are empty; only the view model's state and the shown nodes are
        // checked.
        compose.setContent { HongLouGuDuTheme { PersonaListScreen(vm, {}, {}, {}, Modifier, {}, {}, {}) } }
        settleUntil { vm.uiState.value.personas.any { it.id == "p_wizard" } }
        compose.waitForIdle()
        // Taps the first Edit button; p_wizard is the only persona, so the button is hers.
        tap(context.getString(R.string.edit))
        // Her fields load in the background; the wizard then shows its steps (quick setup is for a new persona only).
        settleUntil { vm.uiState.value.finished }
        compose.waitForIdle()
        // Steps 1 to 7 each press the main button once. On step 5 the press is refused because the
        // tics are missing: the counter still reads 5, the tics field is filled, and the button is
        // pressed again.
        for (step in 1..7) {
            counter(step)
            tap(context.getString(R.string.mainButtonLabel))
            if (step == 5) {
                counter(5)
                compose.onNode(hasText(context.getString(R.string.persona_error_speaking_tics_required))).assertExists()
                // The tics field is found as an editable node that shows the field's label.
                compose.onNode(hasSetTextAction() and hasText(context.getString(R.string.speakingTicsLabel))).performTextReplacement("嘿嘿")
                tap(context.getString(R.string.mainButtonLabel))
            }
        }
        counter(8)
        tap(context.getString(R.string.save_changes))
        // The saved speakingStyle is the free text, a Chinese comma, the 口癖： prefix and the tics:
        // 说话慢慢的，口癖：嘿嘿.
        settleUntil { vm.uiState.value.personas.any { it.id == "p_wizard" && it.speakingStyle.endsWith("口癖：嘿嘿") } }
        assertEquals("说话慢慢的，口癖：嘿嘿", vm.uiState.value.personas.single { it.id == "p_wizard" }.speakingStyle)
        // Her intimacy and message count stay as they were.
        assertEquals(7 to 3, vm.uiState.value.personas.single { it.id == "p_wizard" }.let { it.intimacyScore to it.totalMessages })
        // The save closes the wizard; the list shows her card again.
        settleUntil { compose.onAllNodes(hasText("林夏")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("林夏")).assertExists()
        // Switches own-API mode off again for the tests that follow.
        store.setUseSelfHostedApi(false)
    }

    @Test
    fun aTraitPickedOnThePersonalityStepLetsTheWizardGoOn() {
        val vm = graphViewModel()
        // Two traits: the personality step (3 of 8) asks for a third.
        vm.loadPersona(Persona("p_traits", "沈墨", personality = "gentle|温柔, curious|好奇", speakingStyle = "说话慢慢的"))
        // loadPersona works in the background, and finished marks its end.
        settleUntil { vm.uiState.value.finished }
        compose.setContent { HongLouGuDuTheme { CreatePersonaWizard(vm) {} } }
        compose.waitForIdle()
        // Two presses lead to step 3.
        tap(context.getString(R.string.mainButtonLabel))
        tap(context.getString(R.string.mainButtonLabel))
        counter(3)
        // With only two traits the press is refused with the too-few-traits error, so the wizard
        // stays on step 3.
        tap(context.getString(R.string.mainButtonLabel))
        compose.onNode(hasText(context.getString(R.string.persona_error_too_few_traits))).assertExists()
        // Tapping the 开朗 chip adds the trait id cheerful to interests.
        tap("开朗")
        assertEquals(setOf("gentle", "curious", "cheerful"), vm.uiState.value.interests)
        tap(context.getString(R.string.mainButtonLabel))
        // With three traits the same press moves on to step 4.
        counter(4)
    }

    @Test
    fun aPersonaSavedWithCatalogStylesAndNoFreeTextPassesTheSpeakingStep() {
        val vm = graphViewModel()
        // As the saver writes two catalog styles with tics: the styles load, the free text stays empty.
        vm.loadPersona(Persona("p_styles", "沈墨", personality = "gentle|温柔", speakingStyle = "简短、幽默，口癖：嘿嘿"))
        // Waits until the loading has finished before the styles are read.
        settleUntil { vm.uiState.value.finished }
        // The labels 简短 and 幽默 before the tics part map to the style ids short and humorous.
        assertEquals(setOf("short", "humorous"), vm.uiState.value.styles)
        // validateStep for the opening step passes with catalog styles only and empty free text.
        assertTrue(vm.validateStep(PersonaViewModel.StepOpening))
    }

    // The quick setup's play button beside a catalog voice speaks its description in that voice: the settings' voice
    // key reaches the speech stand-in, and the player gets a WAV of its 24 kHz PCM (a device's player refuses bare PCM).
    @Test
    fun theQuickSetupPlaysAPreviewOfTheCatalogVoice() {
        // Starts the speech service that VoiceSpeechTest provides.
        chat.anai.app.voice.VoiceSpeechTest.startSpeechStub()
        // The voice key is stored under provider aliyun_qwen, which the preview reads.
        runBlocking { SettingsStore2(context).setApiKey("aliyun_qwen", "voice-key") }
        // The preview audio is expected in this cache file.
        val file = java.io.File(context.cacheDir, "voice_preview")
        var player: android.media.MediaPlayer? = null
        // Keeps the last MediaPlayer that the shadow creates.
        ShadowMediaPlayer.setCreateListener { p, _ -> player = p }
        // The shadow gives a 1000 ms clip only when the file starts with RIFF; otherwise it gets
        // no media info.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0).takeIf { _ -> file.readBytes().decodeToString(0, 4) == "RIFF" } }
        val vm = graphViewModel()
        compose.setContent { HongLouGuDuTheme { CreatePersonaWizard(vm) {} } }
        // Choosing the first archetype starts quick setup, and the main button moves it to its
        // next step.
        tap(context.getString(R.string.archetype_1_title))
        tap(context.getString(R.string.mainButtonLabel))
        tap(context.getString(R.string.choose_voice))
        tap("温沉御姐 19岁")
        compose.onNode(hasContentDescription(context.getString(R.string.cd_preview_voice))).performSemanticsAction(SemanticsActions.OnClick)
        // Waits until the captured player reports that it is playing.
        settleUntil { player?.isPlaying == true }
        assertTrue(player?.isPlaying == true)
        // In a WAV header the sample rate is the little-endian 32-bit value at byte 24, so 24000
        // means 24 kHz.
        assertEquals(24000, java.nio.ByteBuffer.wrap(file.readBytes(), 24, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).int)
    }

    /** The graph's view model, as hiltViewModel() hands it to the wizard. */
    private fun graphViewModel(): PersonaViewModel {
        // Builds the view model the same way as PersonaJobsTest.viewModel, with an empty
        // SavedStateHandle, so loadPersona supplies the persona.
        val app = ApplicationProvider.getApplicationContext<chat.anai.app.HongLouGuDuApplication>()
        val graph = app.generatedComponent() as DaggerAppComponent.AppComponentImpl
        val component = DaggerAppComponent.ViewModelCBuilder(graph, DaggerAppComponent.ActivityRetainedCImpl(graph, null))
            .savedStateHandle(SavedStateHandle()).viewModelLifecycle(RetainedLifecycleImpl()).build()
        return ((component as DaggerAppComponent.ViewModelCImpl).hiltViewModelMap[PersonaViewModel::class.java] as Provider<*>).get() as PersonaViewModel
    }
}
