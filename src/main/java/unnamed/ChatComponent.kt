/*
 * Builds the chat feature's object graph by hand. assemble creates each helper once and wires the
 * same instances into ChatProcessor, ChatOrchestrator, DiaryGenerator and PersonaSaver, so they
 * share objects such as the vector memory, intimacy updater and prompt builder. It returns them
 * wrapped in a ChatComponent whose properties expose a subset. Optional arguments let a caller
 * supply shared instances; when they are null, a local default is built. Construction order
 * follows dependencies: each service is created only after everything passed into it exists.
 */
package unnamed

import chat.anai.app.domain.skill.ChatSkillProcessor
import chat.anai.app.domain.skill.ProactiveThinkingSkill
import chat.anai.app.domain.skill.ReactiveSkillExecutor
import chat.anai.app.domain.skill.sdk.SkillManifest
import chat.anai.app.domain.skill.shared.SharedArchiveSkill
import chat.anai.app.domain.skill.shared.SharedChatSkillProcessor
import chat.anai.app.domain.skill.shared.SharedIntimacySkill
import chat.anai.app.domain.skill.shared.SharedMemorySkill

/**
 * Holds the assembled services, and the private constructor means instances come only from
 * assemble. Property names do not line up with their types (chatService holds a DiaryGenerator,
 * llmRouter a PersonaSeedGenerator), so go by the type.
 */
class ChatComponent private constructor(
    val chatProcessor: ChatProcessor,
    val vectorMemory: ChatVectorMemory,
    val proactiveEngine: ChatOrchestrator,
    val searchService: RecallContextBuilder,
    val intimacyService: IntimacyUpdater,
    val creditService: CreditMessageProvider,
    val authService: AuthService,
    val llmSettings: ResolveLlmConfig,
    val llmProviderSource: LlmProviderSource,
    val modelCapabilities: ModelCapabilities,
    val modelFlavorResolver: ModelFlavorResolver,
    val userAliasResolver: UserAliasResolver,
    val memoryPolicy: MemoryPolicy,
    val personaStateService: PersonaGrowthSummary,
    val archivePromptBuilder: ArchivePromptBuilder,
    val stringResolver: StringPromptBuilder,
    val chatService: DiaryGenerator,
    val personaService: PersonaSaver,
    val safetyChecker: ContentSafetyChecker,
    val llmRouter: PersonaSeedGenerator,
    val personaSeedStore: PersonaSeedStore,
    val personaRepository: PersonaRepository,
    val settingsStore: SettingsStore,
) {
    companion object {
        /**
         * JvmOverloads adds Java overloads that each omit one more defaulted parameter, starting
         * from the last. Defaults are evaluated per call, so every call without personaSeedStore
         * gets a new InMemoryPersonaSeedStore, while indexStore defaults to InMemoryKeyValueStore
         * itself without constructing one.
         */
        @JvmOverloads
        fun assemble(
            stringProvider: StringProvider,
            deviceContextProvider: DeviceContextProvider,
            imageFileEncoder: ImageFileEncoder,
            imageTextExtractor: ImageTextExtractor,
            dateTimeFormatter: DateTimeFormatter2,
            uuidProvider: UuidProvider,
            chatRepository: ChatRepository,
            personaRepository: PersonaRepository,
            diaryRepository: DiaryRepository,
            personaStateRepository: PersonaStateRepository,
            memoryCoreRepository: MemoryCoreRepository,
            memoryRepository: MemoryRepository,
            intimacyEventRepository: IntimacyEventRepository,
            timelineRepository: TimelineRepository,
            groupChatMetaRepository: GroupMetaRepository,
            creditRepository: CreditService,
            traceRepository: TraceRepository,
            preferenceRepository: PreferenceRepository,
            userBehaviorRepository: UserBehaviorRepository,
            eventLogRepository: EventLogRepository,
            searchRepository: SearchRepository,
            weeklyReportRepository: ReportRepository,
            settingsStore: SettingsStore,
            authSessionManager: AuthSessionManager,
            authTokenProvider: AuthTokenProvider,
            accountLifecycle: AccountLifecycle,
            phoneAuthBackend: PhoneAuthBackend,
            vd: FileSource? = null,
            featureCreditGate: FeatureCreditGate,
            contentSafetyChecker: ContentSafetyChecker,
            keywordSafetyScanner: KeywordSafetyScanner,
            unsafeContentRewriter: UnsafeContentRewriter,
            processor: ChatSkillProcessor? = null,
            reactiveSkillExecutor: ReactiveSkillExecutor,
            visionImageDescriber: VisionImageDescriber,
            networkErrorClassifier: NetworkErrorClassifier,
            llmGateway: LlmGateway,
            creditAccount: AccountFacade,
            chatVectorMemoryProvider: ChatVectorMemoryProvider,
            embeddingService: TextEmbedder,
            llmProviderDefaults: ProviderDefaults = ProviderDefaultsImpl(),
            indexStore: IndexStore = InMemoryKeyValueStore,
            // 允许调用方注入共享的 ChatVectorMemory 实例
            chatVectorMemory: ChatVectorMemory? = null,
            profileRepository: ProfileRepository? = null,
            goalCommandSender: GoalCommandSender? = null,
            persona3: CityMap? = null,
            personaResolver: PersonaResolver? = null,
            clock: WallClock? = null,
            personaSeedStore: PersonaSeedStore = InMemoryPersonaSeedStore(),
            personaStateSource: PersonaStateSource? = null,
        ): ChatComponent {
            // These are created once per assemble call. userAliasResolver, modelFlavorResolver and
            // personaGrowthSummary go to both ChatProcessor and ChatOrchestrator, but two
            // separately assembled components never share them.
            val userAliasResolver = UserAliasResolver()
            val modelFlavorResolver = ModelFlavorResolver()
            val modelCapabilities = ModelCapabilities()
            // MemoryPolicy takes no arguments and is only exposed on the component, not passed to
            // any service here.
            val memoryPolicy = MemoryPolicy()
            val stringResolver = StringPromptBuilder(stringProvider)
            val archivePromptBuilder = ArchivePromptBuilder()
            val personaGrowthSummary = PersonaGrowthSummary(personaStateRepository)
            // llmProviderSource has to exist before ResolveLlmConfig, which combines it with
            // settingsStore and the auth token. The resulting llmSettings feeds DiaryGenerator,
            // ChatProcessor, ChatOrchestrator and the safety-check lambda.
            val llmProviderSource = LlmProviderSource(
                settingsStore,
                llmProviderDefaults,
            )
            val llmSettings = ResolveLlmConfig(
                settingsStore,
                llmProviderSource,
                authTokenProvider,
            )
            // AuthService is built from the session manager, account lifecycle and phone backend,
            // and nothing else in assemble consumes it; it is only exposed.
            val authService = AuthService(
                authSessionManager,
                accountLifecycle,
                phoneAuthBackend,
            )
            val creditService = CreditMessageProvider(stringProvider,
                creditAccount,
            )
            // One IntimacyUpdater serves ChatProcessor, ChatOrchestrator and the intimacyService
            // property, so any in-memory state it keeps is seen by all three.
            val intimacyService = IntimacyUpdater(
                intimacyEventRepository,
                personaRepository,
                chatRepository,
                timelineRepository,
                stringProvider,
            )
            // Only ChatOrchestrator receives the behaviour tracker, and it is not exposed on the
            // component.
            val userBehaviorTracker = UserBehaviorTracker(
                chatRepository,
                userBehaviorRepository,
            )
            // RecallContextBuilder is exposed as searchService and is not passed into the
            // processors.
            val searchService = RecallContextBuilder(
                searchRepository,
                userAliasResolver,
                dateTimeFormatter,
            )
            // The wrapped checker goes to ChatProcessor and ChatOrchestrator. DiaryGenerator and
            // SharedArchiveSkill get the injected contentSafetyChecker directly, so changes to the
            // wrapper do not reach diary or archive checks.
            val contentSafetyChecker2 = ContentSafetyChecker2(contentSafetyChecker)
            // 未注入时新建向量记忆实例
            val vectorMemory = chatVectorMemory ?: ChatVectorMemory(
                embeddingService,
                chatVectorMemoryProvider,
                indexStore,
            )
            // A single PromptBuilder2 is shared by ChatProcessor and ChatOrchestrator and kept off
            // the component.
            val promptBuilder = PromptBuilder2(
                chatRepository,
                diaryRepository,
                personaStateRepository,
                deviceContextProvider = deviceContextProvider,
            )
            // This DefaultCoreIdentityPromptBuilder is the object passed as outputSafetyChecker to
            // DiaryGenerator, ChatProcessor and ChatOrchestrator.
            val outputSafetyChecker = DefaultCoreIdentityPromptBuilder()
            // 未注入 processor 时组装默认的共享 Skill 处理器；有 vd 时为各 Skill 加载清单
            val chatSkillProcessor = processor ?: SharedChatSkillProcessor(
                SharedMemorySkill(embeddingService).apply {
                    // Each skill loads its manifest from vd under its own id. With vd null the
                    // skills keep whatever manifest they start with. When processor is given, none
                    // of these skills are built, so vd has no effect.
                    if (vd != null) manifest = SkillManifest.fromSource(vd, "chat.anai.memory")
                },
                SharedArchiveSkill(contentSafetyChecker).apply {
                    // The archive skill takes its manifest through attach rather than a manifest
                    // property.
                    if (vd != null) attach(SkillManifest.fromSource(vd, "chat.anai.archive"))
                },
                SharedIntimacySkill().apply {
                    if (vd != null) manifest = SkillManifest.fromSource(vd, "chat.anai.intimacy")
                },
                ProactiveThinkingSkill(),
            )
            // The stringResolver parameter here receives the raw stringProvider, not the
            // StringPromptBuilder. The generator is exposed as chatService.
            val diaryGenerator = DiaryGenerator(
                stringResolver = stringProvider,
                dateTimeFormatter = dateTimeFormatter,
                chatRepository = chatRepository,
                diaryRepository = diaryRepository,
                personaRepository = personaRepository,
                personaStateRepository = personaStateRepository,
                featureCreditGate = featureCreditGate,
                contentSafetyChecker = contentSafetyChecker,
                llmSettings = llmSettings,
                llmGateway = llmGateway,
                outputSafetyChecker = outputSafetyChecker,
            )
            // ChatProcessor gets both string sources: stringProvider as stringResolver and the
            // StringPromptBuilder as stringPromptBuilder. Image encoding, text extraction, vision
            // description, keyword scanning, rewriting, clock and personaStateSource reach only
            // this class.
            val chatProcessor = ChatProcessor(
                stringResolver = stringProvider,
                deviceContextProvider = deviceContextProvider,
                imageFileEncoder = imageFileEncoder,
                imageTextExtractor = imageTextExtractor,
                promptBuilder = promptBuilder,
                outputSafetyChecker = outputSafetyChecker,
                chatRepository = chatRepository,
                personaRepository = personaRepository,
                diaryRepository = diaryRepository,
                personaStateRepository = personaStateRepository,
                memoryCoreRepository = memoryCoreRepository,
                memoryRepository = memoryRepository,
                intimacyEventRepository = intimacyEventRepository,
                settingsStore = settingsStore,
                llmSettings = llmSettings,
                userAliasResolver = userAliasResolver,
                featureCreditGate = featureCreditGate,
                stringPromptBuilder = stringResolver,
                intimacyService = intimacyService,
                reactiveSkillExecutor = reactiveSkillExecutor,
                modelFlavorResolver = modelFlavorResolver,
                modelCapabilities = modelCapabilities,
                archivePromptBuilder = archivePromptBuilder,
                personaGrowthSummary = personaGrowthSummary,
                contentSafetyChecker = contentSafetyChecker2,
                keywordSafetyScanner = keywordSafetyScanner,
                unsafeContentRewriter = unsafeContentRewriter,
                chatSkillProcessor = chatSkillProcessor,
                vectorMemory = vectorMemory,
                networkErrorClassifier = networkErrorClassifier,
                visionImageDescriber = visionImageDescriber,
                dateTimeFormatter = dateTimeFormatter,
                llmGateway = llmGateway,
                profileRepository = profileRepository,
                goalCommandSender = goalCommandSender,
                persona3 = persona3,
                personaResolver = personaResolver,
                clock = clock,
                personaStateSource = personaStateSource,
            )
            // Exposed as proactiveEngine. It shares the skill processor, vector memory and prompt
            // builder with ChatProcessor, but unlike ChatProcessor it also takes the behaviour
            // tracker.
            val proactiveEngine = ChatOrchestrator(
                stringResolver = stringProvider,
                deviceContextProvider = deviceContextProvider,
                promptBuilder = promptBuilder,
                outputSafetyChecker = outputSafetyChecker,
                settingsStore = settingsStore,
                chatRepository = chatRepository,
                memoryRepository = memoryRepository,
                diaryRepository = diaryRepository,
                personaRepository = personaRepository,
                personaStateRepository = personaStateRepository,
                memoryCoreRepository = memoryCoreRepository,
                intimacyEventRepository = intimacyEventRepository,
                llmSettings = llmSettings,
                featureCreditGate = featureCreditGate,
                userAliasResolver = userAliasResolver,
                modelFlavorResolver = modelFlavorResolver,
                personaGrowthSummary = personaGrowthSummary,
                archivePromptBuilder = archivePromptBuilder,
                contentSafetyChecker = contentSafetyChecker2,
                intimacyService = intimacyService,
                userBehaviorTracker = userBehaviorTracker,
                chatSkillProcessor = chatSkillProcessor,
                vectorMemory = vectorMemory,
                dateTimeFormatter = dateTimeFormatter,
                llmGateway = llmGateway,
                reactiveSkillExecutor = reactiveSkillExecutor,
                profileRepository = profileRepository,
                goalCommandSender = goalCommandSender,
                persona3 = persona3,
                personaResolver = personaResolver,
            )
            // 安全检查按需解析 LLM 配置（temperature 0.0，maxTokens 100）
            val connectivityChecker = LlmContentSafetyChecker(
                llmGateway,
                wrappedLlmCall = suspend {
                    llmSettings.complete(
                        temperature = 0.0,
                        maxTokens = 100,
                    )
                },
            )
            // PersonaSaver receives the LLM-based checker as connectivityChecker, and that same
            // instance is exposed as safetyChecker.
            val personaSaver = PersonaSaver(
                personaRepository = personaRepository,
                personaStateRepository = personaStateRepository,
                featureCreditGate = featureCreditGate,
                connectivityChecker = connectivityChecker,
                stringResolver = stringProvider,
                uuid = uuidProvider,
            )

            // Exposed under the llmRouter property, and it needs only the gateway.
            val personaSeedGenerator = PersonaSeedGenerator(llmGateway)

            // Mapping to keep in mind: personaStateService is the PersonaGrowthSummary and
            // stringResolver is the StringPromptBuilder rather than the raw provider.
            // personaSeedStore and personaRepository pass through unchanged from the arguments.
            return ChatComponent(
                chatProcessor = chatProcessor,
                vectorMemory = vectorMemory,
                proactiveEngine = proactiveEngine,
                searchService = searchService,
                intimacyService = intimacyService,
                creditService = creditService,
                authService = authService,
                llmSettings = llmSettings,
                llmProviderSource = llmProviderSource,
                modelCapabilities = modelCapabilities,
                modelFlavorResolver = modelFlavorResolver,
                userAliasResolver = userAliasResolver,
                memoryPolicy = memoryPolicy,
                personaStateService = personaGrowthSummary,
                archivePromptBuilder = archivePromptBuilder,
                stringResolver = stringResolver,
                chatService = diaryGenerator,
                personaService = personaSaver,
                safetyChecker = connectivityChecker,
                llmRouter = personaSeedGenerator,
                personaSeedStore = personaSeedStore,
                personaRepository = personaRepository,
                settingsStore = settingsStore,
            )
        }
    }
}
