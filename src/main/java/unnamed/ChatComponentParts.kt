package unnamed

import chat.anai.app.domain.skill.ChatSkillProcessor
import chat.anai.app.domain.skill.ReactiveSkillExecutor

// ChatComponent names several of the app's classes as the chat component of another build did.
/** ChatComponent's chat processor: the chat pipeline (AppModule's ChatUseCase). */
typealias ChatProcessor = SendMessagePipeline

/** ChatComponent's credit service: whether the account can pay for a request. */
typealias CreditMessageProvider = CreditGate

/** ChatComponent's auth service: sign-in by phone. */
typealias AuthService = PhoneAuthService

/** ChatComponent's LLM provider source: the provider base URLs that ResolveLlmConfig reads. */
typealias LlmProviderSource = ResolveBaseUrl

/** ChatComponent's string prompt builder: the formatter of chat text for display. */
typealias StringPromptBuilder = FormatChatDisplayText

/** ChatComponent's wrapped content safety checker. */
typealias ContentSafetyChecker2 = CheckContentSafety

/** The diary generator, built from the arguments as ChatComponent.assemble names them. */
fun DiaryGenerator(
    stringResolver: StringProvider,
    dateTimeFormatter: DateTimeFormatter2,
    chatRepository: ChatRepository,
    diaryRepository: DiaryRepository,
    personaRepository: PersonaRepository,
    personaStateRepository: PersonaStateRepository,
    featureCreditGate: FeatureCreditGate,
    contentSafetyChecker: ContentSafetyChecker,
    llmSettings: ResolveLlmConfig,
    llmGateway: LlmGateway,
    outputSafetyChecker: CoreIdentityPromptBuilder,
): DiaryGenerator = DiaryGenerator(
    stringProvider = stringResolver, dateTimeFormatter, chatRepository, diaryRepository, personaRepository,
    personaStateRepository, featureCreditGate, contentSafetyChecker, llmSettings, llmGateway, outputSafetyChecker,
)

/** The persona saver, built from the arguments as ChatComponent.assemble names them. */
fun PersonaSaver(
    personaRepository: PersonaRepository,
    personaStateRepository: PersonaStateRepository,
    featureCreditGate: FeatureCreditGate,
    connectivityChecker: LlmContentSafetyChecker,
    stringResolver: StringProvider,
    uuid: UuidProvider,
): PersonaSaver = PersonaSaver(
    personaRepository, personaStateRepository, featureCreditGate, connectivityChecker, stringResolver,
    uuidProvider = uuid,
)

/**
 * The chat pipeline (AppModule's ChatUseCase, [SendMessagePipeline]),
 * built from the arguments as ChatComponent.assemble names them. Its optional life and city
 * collaborators stay null when the component is assembled without them; the pipeline reads the
 * wall clock and the persona state through its repositories, so clock and personaStateSource are
 * not handed on.
 */
@Suppress("UNUSED_PARAMETER")
fun ChatProcessor(
    stringResolver: StringProvider,
    deviceContextProvider: DeviceContextProvider,
    imageFileEncoder: ImageFileEncoder,
    imageTextExtractor: ImageTextExtractor,
    promptBuilder: ChatPromptBuilder,
    outputSafetyChecker: CoreIdentityPromptBuilder,
    chatRepository: ChatRepository,
    personaRepository: PersonaRepository,
    diaryRepository: DiaryRepository,
    personaStateRepository: PersonaStateRepository,
    memoryCoreRepository: MemoryCoreRepository,
    memoryRepository: MemoryRepository,
    intimacyEventRepository: IntimacyEventRepository,
    settingsStore: SettingsStore,
    llmSettings: LlmConfigResolver,
    userAliasResolver: UserAliasResolver,
    featureCreditGate: FeatureCreditGate,
    stringPromptBuilder: FormatChatDisplayText,
    intimacyService: IntimacyUpdater,
    reactiveSkillExecutor: ReactiveSkillExecutor,
    modelFlavorResolver: ModelFlavorResolver,
    modelCapabilities: ModelCapabilities,
    archivePromptBuilder: ArchivePromptBuilder,
    personaGrowthSummary: PersonaGrowthSummary,
    contentSafetyChecker: CheckContentSafety,
    keywordSafetyScanner: KeywordSafetyScanner,
    unsafeContentRewriter: UnsafeContentRewriter,
    chatSkillProcessor: ChatSkillProcessor,
    vectorMemory: ChatVectorMemory,
    networkErrorClassifier: NetworkErrorClassifier,
    visionImageDescriber: VisionImageDescriber,
    dateTimeFormatter: DateTimeFormatter2,
    llmGateway: LlmGateway,
    profileRepository: ProfileRepository?,
    goalCommandSender: GoalCommandSender?,
    persona3: CityMap?,
    personaResolver: PersonaResolver?,
    clock: WallClock?,
    personaStateSource: PersonaStateSource?,
): SendMessagePipeline = SendMessagePipeline(
    stringResolver, deviceContextProvider, imageFileEncoder, imageTextExtractor, promptBuilder,
    outputSafetyChecker, chatRepository, personaRepository, diaryRepository, personaStateRepository,
    memoryCoreRepository, memoryRepository, intimacyEventRepository, settingsStore, llmSettings,
    userAliasResolver, featureCreditGate, stringPromptBuilder, intimacyService, reactiveSkillExecutor,
    modelFlavorResolver, modelCapabilities, archivePromptBuilder, personaGrowthSummary,
    contentSafetyChecker, keywordSafetyScanner, unsafeContentRewriter, chatSkillProcessor, vectorMemory,
    networkErrorClassifier, visionImageDescriber, dateTimeFormatter, llmGateway,
    null, profileRepository, goalCommandSender, persona3, personaResolver?.let { it::resolvePersonaOf }, null, null,
)

/**
 * ChatComponent's proactive engine: a [ChatOrchestrator] built from the arguments as
 * ChatComponent.assemble names them.
 */
fun ChatOrchestrator(
    stringResolver: StringProvider,
    deviceContextProvider: DeviceContextProvider,
    promptBuilder: ChatPromptBuilder,
    outputSafetyChecker: CoreIdentityPromptBuilder,
    settingsStore: SettingsStore,
    chatRepository: ChatRepository,
    memoryRepository: MemoryRepository,
    diaryRepository: DiaryRepository,
    personaRepository: PersonaRepository,
    personaStateRepository: PersonaStateRepository,
    memoryCoreRepository: MemoryCoreRepository,
    intimacyEventRepository: IntimacyEventRepository,
    llmSettings: LlmConfigResolver,
    featureCreditGate: FeatureCreditGate,
    userAliasResolver: UserAliasResolver,
    modelFlavorResolver: ModelFlavorResolver,
    personaGrowthSummary: PersonaGrowthSummary,
    archivePromptBuilder: ArchivePromptBuilder,
    contentSafetyChecker: CheckContentSafety,
    intimacyService: IntimacyUpdater,
    userBehaviorTracker: UserBehaviorTracker,
    chatSkillProcessor: ChatSkillProcessor,
    vectorMemory: ChatVectorMemory,
    dateTimeFormatter: DateTimeFormatter2,
    llmGateway: LlmGateway,
    reactiveSkillExecutor: ReactiveSkillExecutor,
    profileRepository: ProfileRepository?,
    goalCommandSender: GoalCommandSender?,
    persona3: CityMap?,
    personaResolver: PersonaResolver?,
): ChatOrchestrator = ChatOrchestrator(
    stringProvider = stringResolver, deviceContextProvider, promptBuilder, outputSafetyChecker, settingsStore,
    chatRepository, memoryRepository, diaryRepository, personaRepository, personaStateRepository,
    memoryCoreRepository, intimacyEventRepository, llmSettings, featureCreditGate, userAliasResolver,
    modelFlavorResolver, personaGrowthSummary, archivePromptBuilder, contentSafetyChecker,
    intimacyService, userBehaviorTracker, chatSkillProcessor, vectorMemory, dateTimeFormatter,
    llmGateway, reactiveSkillExecutor, profileRepository, goalCommandSender, persona3,
    personaResolver?.let { it::resolvePersonaOf },
)
