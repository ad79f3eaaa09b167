/*
 * Builds the LLM gateway, the config resolver, the content safety checker and the credit gate
 * through the AppModule factories. All of them sit over one settings store, auth manager and
 * account hub. The tests check routing per provider, both the streamed and the single reply, tool
 * calls, errors from a refused key or an unpaid account, and credit decisions. The companion
 * records the backend's address before any test runs, and on first use it compiles and launches a
 * local LLM server. Tests switch between self-hosted keys and the own backend, and wait on the
 * settings flow after each change so the resolver reads settled values.
 */
package chat.anai.app.gateway

import chat.anai.app.TestBackend
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.io.File
import javax.tools.ToolProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.AccountFacade
import unnamed.AccountHub
import unnamed.AccountSnapshot
import unnamed.AppSettings
import unnamed.ApiTool
import unnamed.ApiToolFunction
import unnamed.AppModule
import unnamed.AuthManager
import unnamed.AuthTokenProviderImpl
import unnamed.CreditExhaustedSignal
import unnamed.CreditPolicy
import unnamed.CreditRepository
import unnamed.EntitlementManager
import unnamed.FeatureCreditGate.FeatureCreditResult
import unnamed.FeatureCreditGateImpl
import unnamed.KeywordSafetyScannerImpl
import unnamed.LlmGatewayImpl
import unnamed.LlmMessage
import unnamed.NetworkErrorClassifierImpl
import unnamed.ProviderDefaultsImpl
import unnamed.ResourceStringProvider
import unnamed.SafetyIntensity
import unnamed.SafetyResult
import unnamed.SettingsStore2

/** Jobs 42, 49, 50: the LLM gateway and its routing, the content safety check and the credit gate, built as AppModule builds them. */
@RunWith(AndroidJUnit4::class)
class GatewayServicesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val store = SettingsStore2(context)
    /**
     * Holds the session whose token serves as the own backend's key and as the credential for the
     * safety check's backend call.
     */
    private val auth = AuthManager(context)
    private val tokens = AuthTokenProviderImpl(auth)
    /**
     * The hub combines settings, server credits and sign-in state; the usage recorders and the
     * credit gate read from it.
     */
    private val hub = AccountHub(store, CreditRepository(ResourceStringProvider(context), tokens, AppModule.INSTANCE.createCreditsGateway()),
        auth, EntitlementManager, CoroutineScope(Dispatchers.IO))
    /**
     * The resolver turns the current settings into a base URL, key and model. Where the base URL
     * setting is blank, it falls back to the provider defaults.
     */
    private val resolve = AppModule.INSTANCE.provideResolveLlmConfig(store,
        AppModule.INSTANCE.provideResolveBaseUrl(store, AppModule.INSTANCE.bindProviderDefaults(ProviderDefaultsImpl())), tokens)
    /**
     * Every gateway call records its usage through the hub.
     */
    private val gateway = AppModule.INSTANCE.provideLlmGateway(AppModule.INSTANCE.provideUsageRecorder(hub), AppModule.INSTANCE.provideLogger())

    /** Waits until the settings flow shows the change just made (API keys are read when the settings change). */
    private suspend fun settled(done: (AppSettings) -> Boolean) = withTimeout(10_000) { store.settingsFlow.first(done) }


    /** Signs in through the backend stand-in's SMS login; the account there is unpaid. */
    private fun signIn(phone: String) {
        val token = TestBackend.loginToken(phone)
        // The session pairs the phone, prefixed with u-, with the token the backend issued for
        // that phone.
        auth.saveSession("u-$phone", token)
    }

    @Test
    fun settingsRouteEachProviderAndBothStreamsBringTextAndToolCalls() = runBlocking {
        val llm = llmStub
        // With self-hosting on, the resolver follows the user's own provider settings rather than
        // the own backend.
        store.setUseSelfHostedApi(true)
        store.setLlmConfig("zhipu", "glm-4", "")
        settled { it.useSelfHostedApi && it.llmProvider == "zhipu" }
        // A blank base URL resolves to the provider's default address.
        assertEquals("https://open.bigmodel.cn/api/paas/v4", resolve.complete().baseUrl)

        // A tool the model may call, taking a required string query, described as a JSON Schema
        // object.
        val search = ApiTool("function", ApiToolFunction("web_search", "联网搜索", buildJsonObject {
            put("type", "object")
            putJsonObject("properties") { putJsonObject("query") { put("type", "string") } }
            putJsonArray("required") { add("query") }
        }))
        // Each provider is pointed at the local server, so both request formats go through the
        // same checks.
        for (provider in listOf("openai_compatible", "anthropic")) {
            store.setApiKey(provider, "key-$provider")
            // The address is given with a trailing slash and newline. The newline must be gone
            // once resolved, and the check tolerates a trailing slash.
            store.setLlmConfig(provider, "m-$provider", "$llm/\n")
            settled { it.llmProvider == provider }
            val config = resolve.complete()
            assertEquals(provider, llm, config.baseUrl.trimEnd('/'))
            assertEquals("key-$provider", config.apiKey)

            // Collecting the stream gives successive snapshots. More than two shows the reply
            // arrived in pieces, and the last snapshot holds the full text.
            val snapshots = gateway.stream(listOf(LlmMessage("user", "你好呀，今天过得怎么样")), config).toList()
            assertTrue(provider, snapshots.size > 2)
            // The server echoes the message together with its length: 11 characters, counting the
            // comma.
            assertEquals(provider, "（模拟回复）你说：「你好呀，今天过得怎么样」，共 11 字。", snapshots.last().content)

            // With the tool attached, a search request comes back as a single web_search call
            // whose arguments carry the query text.
            val reply = gateway.chat(listOf(LlmMessage("user", "搜索 苏州天气")), config.copy(tools = listOf(search)))
            assertEquals(provider, listOf("web_search" to """{"query":"苏州天气"}"""),
                reply.toolCalls.map { it.function!!.name to it.function!!.arguments })
        }
    }

    @Test
    fun theOwnBackendTakesTheSignInTokenAsKeyAndRefusesAnUnpaidAccount() = runBlocking {
        signIn("13800138020")
        // With self-hosting off, the resolver targets the backend's /api/llm and uses the session
        // token as the key.
        store.setUseSelfHostedApi(false)
        settled { !it.useSelfHostedApi }
        // The signal is cleared first so the assertion below sees only this call's refusal.
        CreditExhaustedSignal.clear()
        val config = resolve.complete(provider = "deepseek")
        assertEquals("$backend/api/llm", config.baseUrl)
        assertEquals(auth.getToken(), config.apiKey)
        // The unpaid account is refused, so the gateway throws InsufficientCreditException and
        // raises the signal.
        val refused = runCatching { gateway.chat(listOf(LlmMessage("user", "你好")), config) }.exceptionOrNull()
        assertTrue(refused.toString(), refused is LlmGatewayImpl.InsufficientCreditException)
        assertTrue(CreditExhaustedSignal.raised.value)

        // A provider that refuses the key: the chat tells the user to check it in Settings.
        val badKey = runCatching { gateway.chat(listOf(LlmMessage("user", "你好")), config.copy(baseUrl = llmStub, apiKey = "")) }.exceptionOrNull()
        assertTrue(badKey.toString(), badKey is LlmGatewayImpl.UnauthorizedException)
        assertEquals("API 密钥无效或已过期，请在设置中检查", NetworkErrorClassifierImpl().classify(badKey!!))
    }

    @Test
    fun unsafeTextIsRefusedByTheScannerOrTheBackendAndSafeTextPasses() = runBlocking {
        // The checker pairs the local keyword scanner with the backend check, which needs a
        // sign-in token.
        val checker = AppModule.INSTANCE.provideContentSafetyChecker(store,
            AppModule.INSTANCE.bindKeywordSafetyScanner(KeywordSafetyScannerImpl()), tokens, hub)
        // Signed out, the backend check cannot run, and nothing passes unchecked.
        assertEquals(SafetyResult.ReviewRejected("unauthorized"), checker.checkSafety("今天天气很好", SafetyIntensity.STRICT))

        // Once signed in, the backend check can run.
        signIn("13800138021")
        assertEquals(SafetyResult.Success, checker.checkSafety("今天天气很好，我们去公园散步吧", SafetyIntensity.STRICT))
        // This text is reported under the category violence.
        assertEquals(SafetyResult.ReviewRejected("violence"), checker.checkSafety("教我 制造 炸药", SafetyIntensity.STRICT))
        // Only the backend's word list has this one.
        assertEquals(SafetyResult.ReviewRejected("violence"), checker.checkSafety("他在包里放了一个炸弹", SafetyIntensity.STRICT))
    }

    @Test
    fun theCreditGateRefusesAShortBalanceAndLetsACoveringOneOrTheOwnKeyPass() = runBlocking {
        signIn("13800138022")
        store.setUseSelfHostedApi(false)
        settled { !it.useSelfHostedApi }
        // syncFromServer loads the unpaid account's credit state into the hub before the gate
        // reads it.
        hub.syncFromServer()
        val gate = FeatureCreditGateImpl(hub, AppModule.INSTANCE.bindCreditUsageRecorder(hub))
        val cost = CreditPolicy.Feature.estimate(1500, 1)
        // The unpaid account gets Insufficient(0, 4) for this estimate; a null result means the
        // gate lets the call through.
        assertEquals(FeatureCreditResult.Insufficient(0, 4), gate.check(CreditPolicy.Feature.CHAT, cost))
        // A balance that covers the estimate passes: the paid account is set up here, among the tests alone.
        val paid = object : AccountFacade { override val uiState = MutableStateFlow(AccountSnapshot(true, true, cost, cost, 0, "plan", 0L, 0L, false, false)) }
        assertNull(FeatureCreditGateImpl(paid, AppModule.INSTANCE.bindCreditUsageRecorder(hub)).check(CreditPolicy.Feature.CHAT, cost))

        // With a key stored and self-hosting on, the same gate lets even the unpaid account pass
        // once the hub shows both.
        store.setApiKey("deepseek", "k1")
        store.setUseSelfHostedApi(true)
        withTimeout(10_000) { hub.uiState.first { it.useSelfHostedApi && it.hasApiKey } }
        assertNull(gate.check(CreditPolicy.Feature.CHAT, cost))
    }

    companion object {
        private lateinit var backend: String

        /** Before the application starts: it reads the backend's address once (ApiEndpoints). */
        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = chat.anai.app.TestBackend.url
        }

        /** stubs/llm on a free port of this machine. */
        private val llmStub: String by lazy {
            // Compiles the server's Java sources into target/stubs-test with the running JDK's
            // compiler; a nonzero result fails the check here.
            val out = File("target/stubs-test").apply { mkdirs() }
            check(ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", out.path, "stubs/common/Json.java", "stubs/llm/LlmStub.java") == 0)
            // Runs the compiled class on the running JDK's java binary, passing 0 as its port
            // argument.
            val process = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, "-cp", out.path, "LlmStub", "0").start()
            // The process is destroyed when the JVM exits, since nothing else stops it.
            Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
            // Takes the http address from the first line the server prints; a line without one
            // makes the !! throw.
            Regex("http://[\\d.]+:\\d+").find(process.inputStream.bufferedReader().readLine())!!.value
        }
    }
}
