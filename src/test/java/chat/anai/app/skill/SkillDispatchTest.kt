/*
 * Builds ChatSkillRegistrar by hand from Room, settings, auth and LLM parts, then checks the skill
 * surface through ChatSkillProcessorImpl and ReactiveSkillExecutorImpl. A message is indexed into
 * ChatVectorMemory first so memory_recall has something to find. The registrar is never stored:
 * the test relies on its construction alone registering the code skills where a separately created
 * processor can list them. Two tool calls, one known and one unknown, go through resolveToolCalls
 * and then through the executor.
 */
package chat.anai.app.skill

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import chat.anai.app.data.local.AnaiDatabase
import chat.anai.app.domain.skill.AndroidDeviceSkillFactory
import chat.anai.app.domain.skill.ChatSkillProcessorImpl
import chat.anai.app.domain.skill.ReactiveSkillExecutorImpl
import chat.anai.app.domain.skill.registry.SkillCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.AccountHub
import unnamed.AndroidLlmLogger
import unnamed.AppModule
import unnamed.AssetProvider
import unnamed.AuthManager
import unnamed.AuthTokenProviderImpl
import unnamed.ApiTool
import unnamed.ChatSkillRegistrar
import unnamed.ChatVectorMemory
import unnamed.EntryRepository
import unnamed.CreditLocalRepository
import unnamed.CreditRepository
import unnamed.EmbeddingService
import unnamed.EntitlementManager
import unnamed.ExecuteReactiveToolCall
import unnamed.FeatureCreditGateImpl
import unnamed.HttpCreditsGateway
import unnamed.InMemoryKeyValueStore
import unnamed.KeywordSafetyScannerImpl
import unnamed.LlmGatewayImpl
import unnamed.MemoryCoreRepositoryImpl
import unnamed.MemoryDao2Impl
import unnamed.MemoryWriter
import unnamed.Persona
import unnamed.PersonaStateRepository2
import unnamed.ProviderDefaultsImpl
import unnamed.ResolveBaseUrl
import unnamed.ResolveLlmConfig
import unnamed.ResourceStringProvider
import unnamed.SettingsStore2
import unnamed.ToolCall
import unnamed.ToolFunction
import unnamed.UsageRecorderAdapter

/** Job 19: the registrar's code skills reach the chat as tools; a tool call runs its skill, an unknown one gets the error text. */
@RunWith(AndroidJUnit4::class)
class SkillDispatchTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun aToolCallRunsItsSkillAndAnUnknownToolGetsTheErrorText() = runBlocking {
        chat.anai.app.TestBackend.url // the account classes read the backend's address once
        val db = AnaiDatabase.companion.getDatabase(context)
        // EmbeddingService and InMemoryKeyValueStore are referenced without construction, so the
        // memory works on those shared instances.
        val memory = ChatVectorMemory(EmbeddingService, EntryRepository(db.remoteCallHandler()), InMemoryKeyValueStore)
        // Indexes one user message for persona p1, containing the keyword the recall call below
        // searches for.
        memory.indexMessage(1_000, "p1", "user", "上周我们去青岛看海了", 1)

        val store = SettingsStore2(context)
        val auth = AuthManager(context)
        val strings = ResourceStringProvider(context)
        val tokens = AuthTokenProviderImpl(auth)
        // The same hub serves as credit source, usage recorder and both FeatureCreditGateImpl
        // arguments below.
        val hub = AccountHub(store, CreditRepository(strings, tokens, HttpCreditsGateway()), auth, EntitlementManager, CoroutineScope(Dispatchers.IO))
        // Construction is the whole use of the registrar here; the processor below must see its
        // skills afterwards.
        ChatSkillRegistrar(
            AssetProvider(context), AndroidDeviceSkillFactory(context), memory, EmbeddingService,
            AppModule.INSTANCE.provideContentSafetyChecker(store, KeywordSafetyScannerImpl(), tokens, hub),
            FeatureCreditGateImpl(hub, hub), ResolveLlmConfig(store, ResolveBaseUrl(store, ProviderDefaultsImpl()), tokens),
            LlmGatewayImpl(UsageRecorderAdapter(hub), AndroidLlmLogger()),
            MemoryWriter(PersonaStateRepository2(db.personaStateDao()), MemoryCoreRepositoryImpl(MemoryDao2Impl(db)), CreditLocalRepository(db.creditDao())),
            store, strings,
        )

        val processor = ChatSkillProcessorImpl()
        // Each listed skill is cast to ApiTool to read its function name; on failure the assertion
        // message prints every name found.
        val toolNames = processor.listSkills(Persona(id = "p1", name = "Nova"), "").map { (it as ApiTool).function.name }
        assertTrue(toolNames.toString(), "memory_recall" in toolNames)

        // Both calls resolve to SkillCall, including the unknown tool name, so that case only
        // shows up when it is executed.
        val calls = processor.resolveToolCalls(listOf(
            ToolCall("c1", function = ToolFunction("memory_recall", """{"keyword":"青岛","personaId":"p1"}""")),
            ToolCall("c2", function = ToolFunction("no_such_tool", "{}")),
        )).map { it as SkillCall }
        val executor = ReactiveSkillExecutorImpl(ExecuteReactiveToolCall())
        // The recall result must contain the indexed message text verbatim.
        assertTrue(executor.execute(calls[0], "我们去过哪里", "p1").contains("上周我们去青岛看海了"))
        // An unknown tool yields this error text as the result rather than an exception.
        assertEquals("错误：未知 Skill no_such_tool", executor.execute(calls[1], "", "p1"))
    }
}
