/*
 * Wires the app's object graph: each method takes its collaborators as parameters and returns one
 * dependency, by constructing it, by handing back a database accessor, or by returning an
 * implementation under its interface type. Data flows upward from Context and AnaiDatabase through
 * DAOs and repositories into the large consumers: SendMessagePipeline, ChatOrchestrator and the
 * ChatComponent container. The module has no state besides INSTANCE, so whether objects are shared
 * depends entirely on how the caller reuses what these methods return. buildServiceBundle,
 * extractAppServices and extractContentSafetyChecker read services out of a ChatComponent, so
 * createServiceContainer must have produced that container first. Several network clients are
 * built from SharedValueHolder.INSTANCE.getValue(), read at the moment each provider runs.
 */
package unnamed;

import android.content.Context;

import chat.anai.app.data.local.AnaiDatabase;
import chat.anai.app.domain.skill.AndroidDeviceSkillFactory;
import chat.anai.app.domain.skill.ChatSkillProcessor;
import chat.anai.app.domain.skill.ChatSkillProcessorImpl;
import chat.anai.app.domain.skill.DeviceSkillFactory;
import chat.anai.app.domain.skill.ReactiveSkillExecutor;
import chat.anai.app.domain.skill.ReactiveSkillExecutorImpl;

import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.CoroutineScope;

import kotlin.time.TimeSource;

public final class AppModule {
    /**
     * The single module object. Every provider except the two static city lookups is an instance
     * method reached through it.
     */
    public static final AppModule INSTANCE = new AppModule();

    /**
     * Static so the lambda in createChatUseCase can call it without holding the module. It
     * resolves on each call, so the id is looked up when SendMessagePipeline needs a city, not at
     * construction.
     */
    public static final CityMap lookupCityRepository(CityRepository cityRepositoryRegistry, String id) {
        return cityRepositoryRegistry.getCity(id);
    }

    /**
     * Same body as lookupCityRepository. createAssistantService's lambda routes through this one,
     * so each city request from ChatOrchestrator calls getCity on the captured registry at that
     * moment, not at construction.
     */
    public static final CityMap findCityRepository(CityRepository cityRepositoryRegistry, String id) {
        return cityRepositoryRegistry.getCity(id);
    }

    /**
     * Creating and reusing the database is left to AnaiDatabase's companion. The DAO providers
     * below take the AnaiDatabase this returns.
     */
    public final AnaiDatabase provideDatabase(Context context) {
        return AnaiDatabase.companion.getDatabase(context);
    }

    /**
     * The CreditLocalService parameter is the type bindRelationshipConfirmationRepository produces
     * from a CreditLocalRepository. The returned MemoryWriter is what createChatUseCase receives
     * as relationshipCommitUseCase.
     */
    public final MemoryWriter provideRelationshipCommitUseCase(PersonaStateRepository personaStateRepository,
            MemoryCoreRepository memoryCoreRepository,
            CreditLocalService relationshipConfirmationRepository) {
        // Only the three repositories are supplied; the clock is MemoryWriter's default, the wall clock.
        return new MemoryWriter(personaStateRepository, memoryCoreRepository,
                relationshipConfirmationRepository, System::currentTimeMillis);
    }

    /**
     * Returns the implementation unchanged, so a request for DateTimeFormatter2 gets
     * DateTimeFormatterImpl's behaviour. The other bind methods in this module follow the same
     * pattern, with no wrapping or copying.
     */
    public final DateTimeFormatter2 bindDateTimeFormatter(DateTimeFormatterImpl impl) {
        return impl;
    }

    public final CreditDao provideRelationshipConfirmationDao(AnaiDatabase db) {
        return db.creditDao();
    }

    /**
     * Reads five services from an already built ChatComponent instead of taking them as
     * parameters. It can only run after createServiceContainer has produced that container.
     */
    public final KittenProvisioner buildServiceBundle(ChatComponent container) {
        return new KittenProvisioner(container.getPersonaRepository(), container.getPersonaService(),
                container.getPersonaSeedStore(), container.getSettingsStore(), container.getLlmRouter());
    }

    /**
     * The result feeds provideRelationshipCommitUseCase, which needs this interface rather than
     * the concrete repository.
     */
    public final CreditLocalService bindRelationshipConfirmationRepository(
            CreditLocalRepository impl) {
        return impl;
    }

    public final DeviceContextProvider provideDeviceContextProvider(Context context) {
        return new AndroidDeviceContextProvider(context);
    }

    /**
     * First step of LLM configuration: the base URL is resolved from settings, with
     * ProviderDefaults as the other input. provideResolveLlmConfig consumes the result.
     */
    public final ResolveBaseUrl provideResolveBaseUrl(SettingsStore settingsStore, ProviderDefaults providerDefaults) {
        return new ResolveBaseUrl(settingsStore, providerDefaults);
    }

    public final DeviceSkillFactory bindDeviceSkillFactory(AndroidDeviceSkillFactory factory) {
        return factory;
    }

    /**
     * Combines settings, the resolved base URL and the token source into ResolveLlmConfig.
     * bindLlmConfigResolver then exposes it as LlmConfigResolver, while createDiaryGenerator takes
     * the concrete type directly.
     */
    public final ResolveLlmConfig provideResolveLlmConfig(SettingsStore settingsStore, ResolveBaseUrl resolveBaseUrl,
            AuthTokenProvider authTokenProvider) {
        return new ResolveLlmConfig(settingsStore, resolveBaseUrl, authTokenProvider);
    }

    public final DiaryEntryDao provideDiaryDao(AnaiDatabase db) {
        return db.diaryEntryDao();
    }

    public final ModelFlavorResolver provideResolveModelFlavor() {
        return new ModelFlavorResolver();
    }

    public final DiaryRepository bindDiaryRepository(DiaryRepositoryImpl impl) {
        return impl;
    }

    public final UserAliasResolver provideResolveUserAlias() {
        return new UserAliasResolver();
    }

    /**
     * Returns the EmbeddingService singleton, so every call hands back the same object.
     * ChatVectorMemory and the container both receive it as a TextEmbedder.
     */
    public final TextEmbedder provideEmbeddingService() {
        return EmbeddingService.INSTANCE;
    }

    public final SearchDao provideSearchDao(AnaiDatabase db) {
        return db.searchDao();
    }

    public final TimeSource provideTimeSource() {
        // Always the shared TimeSource.Monotonic.INSTANCE.
        return TimeSource.Monotonic.INSTANCE;
    }

    public final RecallContextBuilder createSearchService(SearchRepository searchRepository,
            UserAliasResolver resolveUserAlias, DateTimeFormatter2 dateTimeFormatter) {
        return new RecallContextBuilder(searchRepository, resolveUserAlias, dateTimeFormatter);
    }

    public final AlbumApi provideEventLogDao(AnaiDatabase db) {
        return db.albumApi();
    }

    public final SearchRepository bindSearchRepository(SearchRepositoryImpl impl) {
        return impl;
    }

    public final EventLogRepository bindEventLogRepository(EventLogRepositoryImpl impl) {
        return impl;
    }

    /**
     * Forwards all forty parameters in their given order except cityRepositoryRegistry, which is
     * replaced by a lambda. The lambda captures the registry, keeping it reachable for as long as
     * the pipeline holds the function.
     */
    public final SendMessagePipeline createChatUseCase(StringProvider stringProvider,
            DeviceContextProvider deviceContextProvider, ImageFileEncoder imageFileEncoder,
            ImageTextExtractor imageTextExtractor, ChatPromptBuilder promptBuilder,
            CoreIdentityPromptBuilder coreIdentityPromptBuilder, ChatRepository chatRepo,
            PersonaRepository personaRepo, DiaryRepository diaryRepo, PersonaStateRepository personaStateRepo,
            MemoryCoreRepository memoryCoreRepository, MemoryRepository memoryRepo,
            IntimacyEventRepository intimacyEventRepository, SettingsStore settingsStore,
            LlmConfigResolver resolveLlmConfig, UserAliasResolver resolveUserAlias,
            FeatureCreditGate featureCreditGate, FormatChatDisplayText formatChatDisplayText,
            IntimacyUpdater updateIntimacy, ReactiveSkillExecutor reactiveSkillExecutor,
            ModelFlavorResolver resolveModelFlavor, ModelCapabilities isVisionModel,
            ArchivePromptBuilder buildArchivePromptBlock, PersonaGrowthSummary buildEvolutionContext,
            CheckContentSafety checkContentSafety, KeywordSafetyScanner keywordSafetyScanner,
            UnsafeContentRewriter unsafeContentRewriter, ChatSkillProcessor chatSkillProcessor,
            ChatVectorMemory chatVectorMemory, NetworkErrorClassifier networkErrorClassifier,
            VisionImageDescriber visionImageDescriber, DateTimeFormatter2 dateTimeFormatter, LlmGateway llmGateway,
            MemoryWriter relationshipCommitUseCase, ProfileRepository lifeRepository,
            GoalCommandSender lifeTickPort, CityMap suzhouRepository,
            CityRepository cityRepositoryRegistry, WeatherPort weatherPort, CityEventPort cityEventPort) {
        // Arguments are positional and must stay in SendMessagePipeline's constructor order. The fixed
        // suzhouRepository comes right before the per-id lookup lambda, so SendMessagePipeline gets both a
        // fixed city and on-demand resolution.
        return new SendMessagePipeline(stringProvider, deviceContextProvider, imageFileEncoder, imageTextExtractor,
                promptBuilder, coreIdentityPromptBuilder, chatRepo, personaRepo, diaryRepo, personaStateRepo,
                memoryCoreRepository, memoryRepo, intimacyEventRepository, settingsStore, resolveLlmConfig,
                resolveUserAlias, featureCreditGate, formatChatDisplayText, updateIntimacy, reactiveSkillExecutor,
                resolveModelFlavor, isVisionModel, buildArchivePromptBlock, buildEvolutionContext,
                checkContentSafety, keywordSafetyScanner, unsafeContentRewriter, chatSkillProcessor,
                chatVectorMemory, networkErrorClassifier, visionImageDescriber, dateTimeFormatter, llmGateway,
                relationshipCommitUseCase, lifeRepository, lifeTickPort, suzhouRepository,
                id -> lookupCityRepository(cityRepositoryRegistry, id), weatherPort, cityEventPort);
    }

    public final FeatureCreditGate bindFeatureCreditGate(FeatureCreditGateImpl impl) {
        return impl;
    }

    public final FileSystem provideFileSystem(Context context) {
        return new AndroidFileSystem(context);
    }

    /**
     * Gives the settings store the scope from AppScope.INSTANCE.getScope(), the same call
     * provideUsageReporter returns, so work the store launches there is tied to that scope's
     * lifetime.
     */
    public final SettingsStore provideSettingsStore(Context context) {
        return new SettingsStore2(context, AppScope.INSTANCE.getScope());
    }

    public final FormatChatDisplayText provideChatDisplayFormatter(StringProvider stringProvider) {
        return new FormatChatDisplayText(stringProvider);
    }

    /**
     * The call to assemble is positional, and its order differs from this parameter list:
     * assetProvider moves to after phoneAuthBackend, and chatVectorMemoryProvider goes before
     * embeddingService. Reordering either list means checking the other. The built
     * chatVectorMemory is passed alongside its own inputs.
     */
    public final ChatComponent createServiceContainer(StringProvider stringProvider, AssetProvider assetProvider,
            DeviceContextProvider deviceContextProvider, ImageFileEncoder imageFileEncoder,
            ImageTextExtractor imageTextExtractor, DateTimeFormatter2 dateTimeFormatter, UuidProvider uuidProvider,
            ChatRepository chatRepo, PersonaRepository personaRepo, DiaryRepository diaryRepo,
            PersonaStateRepository personaStateRepo, MemoryCoreRepository memoryCoreRepository,
            MemoryRepository memoryRepo, IntimacyEventRepository intimacyEventRepository,
            TimelineRepository timelineRepo, GroupMetaRepository groupChatMetaRepository,
            CreditService creditRepository, TraceRepository traceRepository,
            PreferenceRepository preferenceRepository, UserBehaviorRepository userBehaviorRepository,
            EventLogRepository eventLogRepository, SearchRepository searchRepository,
            ReportRepository weeklyReportRepository, SettingsStore settingsStore,
            AuthSessionManager authSessionManager, AuthTokenProvider authTokenProvider,
            AccountLifecycle accountLifecycle, PhoneAuthBackend phoneAuthBackend,
            FeatureCreditGate featureCreditGate, ContentSafetyChecker contentSafetyChecker,
            KeywordSafetyScanner keywordSafetyScanner, UnsafeContentRewriter unsafeContentRewriter,
            ChatSkillProcessor chatSkillProcessor, ReactiveSkillExecutor reactiveSkillExecutor,
            VisionImageDescriber visionImageDescriber, NetworkErrorClassifier networkErrorClassifier,
            LlmGateway llmGateway, AccountFacade creditAccount, TextEmbedder embeddingService,
            ChatVectorMemoryProvider chatVectorMemoryProvider, ProviderDefaults providerDefaults,
            IndexStore indexStore, ChatVectorMemory chatVectorMemory) {
        // The dependencies after chatVectorMemory are left out and keep their defaults.
        return ChatComponent.Companion.assemble(stringProvider,
                deviceContextProvider, imageFileEncoder, imageTextExtractor, dateTimeFormatter, uuidProvider,
                chatRepo, personaRepo, diaryRepo, personaStateRepo, memoryCoreRepository, memoryRepo,
                intimacyEventRepository, timelineRepo, groupChatMetaRepository, creditRepository, traceRepository,
                preferenceRepository, userBehaviorRepository, eventLogRepository, searchRepository,
                weeklyReportRepository, settingsStore, authSessionManager, authTokenProvider, accountLifecycle,
                phoneAuthBackend, assetProvider, featureCreditGate, contentSafetyChecker, keywordSafetyScanner,
                unsafeContentRewriter, chatSkillProcessor, reactiveSkillExecutor, visionImageDescriber,
                networkErrorClassifier, llmGateway, creditAccount, chatVectorMemoryProvider, embeddingService,
                providerDefaults, indexStore, chatVectorMemory);
    }

    /**
     * Returns the container's chat service under the DiaryGenerator type; no new object is built.
     */
    public final DiaryGenerator extractAppServices(ChatComponent container) {
        return container.getChatService();
    }

    /**
     * Adapts two plain values into the one-argument functions SchedulerService takes. The name map
     * becomes a NameCacheMapper and the seed store a SeedLoader.
     */
    public final SchedulerService createSchedulerService(TaskScheduler scheduler, LlmGateway llmGateway,
            LlmConfigResolver configResolver, PersonaSeedStore seedStore, ConcurrentHashMap nameCache) {
        // With an empty map, which provideNameCache returns, looking up the id "abcdef123456"
        // yields "abcdef12", its first eight characters. A stored name is returned only after an
        // entry for that id is put into this same map instance.
        return new SchedulerService(scheduler, llmGateway, configResolver, new NameCacheMapper(nameCache),
                new SeedLoader(seedStore));
    }

    public final GroupChatMetaDao provideGroupChatMetaDao(AnaiDatabase db) {
        return db.groupChatDao();
    }

    /**
     * Some DAO providers return an accessor from AnaiDatabase, while others, like this one,
     * construct a DaoImpl around the database. Both kinds take the same db argument.
     */
    public final ScheduledMessageDao provideScheduledMessageDao(AnaiDatabase db) {
        return new ScheduledMessageDaoImpl(db);
    }

    public final GroupMetaRepository bindGroupChatMetaRepository(PageRepository impl) {
        return impl;
    }

    public final SkillDao provideSkillDao(AnaiDatabase db) {
        return new SkillDaoImpl(db);
    }

    public final IndexStore provideIndexStore(FileSystem fileSystemProvider) {
        // The index lives wherever the FileSystem from provideFileSystem points.
        // ChatVectorMemory reads and writes through this store.
        return new FileIndexStore(fileSystemProvider);
    }

    /**
     * Strings are resolved through the Context given here. FormatChatDisplayText, IntimacyUpdater,
     * CreditGate, the container and both chat pipelines take this type.
     */
    public final StringProvider provideStringProvider(Context context) {
        return new ResourceStringProvider(context);
    }

    public final ImageFileEncoder provideImageFileEncoder(Context context) {
        return new ImageResizer(context);
    }

    /**
     * SubscriptionApi, like RemoteClient, AuthApiClient, HttpCreditsGateway, RealNameService and
     * the remote safety data source, is built from SharedValueHolder.INSTANCE.getValue(). That
     * value is read anew each time one of these providers runs.
     */
    public final SubscriptionService provideSubscriptionService() {
        return new SubscriptionApi(SharedValueHolder.INSTANCE.getValue());
    }

    public final ImageTextExtractor provideImageTextExtractor() {
        return new AndroidImageTextExtractor();
    }

    /**
     * Takes the concrete ResolveLlmConfig, not the LlmConfigResolver interface that
     * createConversationSummarizer, createSchedulerService and both pipelines use.
     */
    public final DiarySummarizer createDiaryGenerator(SettingsStore settingsStore, DiaryRepository diaryRepository,
            PersonaRepository personaRepository, ResolveLlmConfig resolveLlmConfig, LlmGateway llmGateway) {
        return new DiarySummarizer(settingsStore, diaryRepository, personaRepository, resolveLlmConfig, llmGateway);
    }

    public final NoteApi provideIntimacyEventDao(AnaiDatabase db) {
        return db.noteApi();
    }

    /**
     * Resolves the "suzhou" entry once, when this provider runs. Its result is the fixed city both
     * pipelines receive, while their lambdas look up other ids on every call.
     */
    public final CityMap provideSuzhouRepository(CityRepository registry) {
        return registry.getCity("suzhou");
    }

    public final IntimacyEventRepository bindIntimacyEventRepository(IntimacyEventRepositoryImpl impl) {
        return impl;
    }

    public final SuzhouPlaceDao provideSuzhouPlaceDao(AnaiDatabase db) {
        return new SuzhouPlaceDaoImpl(db);
    }

    public final ModelCapabilities provideVisionModelChecker() {
        return new ModelCapabilities();
    }

    public final DeviceInfo provideDeviceInfo(Context context) {
        return new AndroidDeviceInfo(context);
    }

    public final KeywordSafetyScanner bindKeywordSafetyScanner(KeywordSafetyScannerImpl impl) {
        return impl;
    }

    public final SuzhouSyncDao provideSuzhouSyncDao(AnaiDatabase db) {
        return new SuzhouSyncDaoImpl(db);
    }

    public final EventDao provideLifeDao(AnaiDatabase db) {
        return db.eventDao();
    }

    public final MessageChannel bindSyncRepository(SyncManager syncManager) {
        // SyncManager is the only MessageChannel exposed here.
        return syncManager;
    }

    public final ProfileRepository bindLifeRepository(ProfileRepositoryImpl impl) {
        return impl;
    }

    public final Signer bindIdentityProvider(Identity identity) {
        return identity;
    }

    public final PlaylistApi provideLifeTickDao(AnaiDatabase db) {
        return db.playlistApi();
    }

    public final StatsSource bindUserStatsRepository(UserStatsRepository impl) {
        return impl;
    }

    /**
     * DailyPlanner reaches both chat pipelines as the GoalCommandSender they call lifeTickPort.
     */
    public final GoalCommandSender bindLifeTickPort(DailyPlanner impl) {
        return impl;
    }

    public final TelemetryStorage bindTelemetryStorage(TelemetryStore impl) {
        return impl;
    }

    /**
     * AccountHub is also exposed by bindCreditAccount and bindCreditUsageRecorder, so one object
     * can stand behind three interfaces when the caller passes the same instance.
     */
    public final AccountLifecycle bindAccountLifecycle(AccountHub accountHub) {
        return accountHub;
    }

    public final LlmConfigResolver bindLlmConfigResolver(ResolveLlmConfig impl) {
        return impl;
    }

    public final RemoteClient provideTelemetryUploader() {
        return new RemoteClient(SharedValueHolder.INSTANCE.getValue());
    }

    /**
     * Returns a new, empty map on every call. NameCacheMapper reads only from whichever instance
     * reaches createSchedulerService, so anything filling in names must share that instance.
     */
    public final ConcurrentHashMap provideNameCache() {
        return new ConcurrentHashMap<>();
    }

    /**
     * The gateway gets a UsageRecorder from provideUsageRecorder and an LlmLogger, which
     * provideLogger supplies as AndroidLlmLogger. Every consumer here reaches the model through
     * the LlmGateway type.
     */
    public final LlmGateway provideLlmGateway(UsageRecorder usageRecorder, LlmLogger logger) {
        return new LlmGatewayImpl(usageRecorder, logger);
    }

    public final TimelineDao provideTimelineDao(AnaiDatabase db) {
        return db.timelineDao();
    }

    /**
     * Returns AppScope's scope itself rather than creating a new one, so work launched through it
     * shares the lifetime of the scope the settings store was given.
     */
    public final CoroutineScope provideUsageReporter() {
        return AppScope.INSTANCE.getScope();
    }

    public final LlmLogger provideLogger() {
        return new AndroidLlmLogger();
    }

    public final TimelineRepository bindTimelineRepository(TimelineRepositoryImpl impl) {
        return impl;
    }

    public final AssetProvider provideAssetProvider(Context context) {
        return new AssetProvider(context);
    }

    public final ProviderDefaults bindProviderDefaults(ProviderDefaultsImpl impl) {
        return impl;
    }

    public final TraceDao provideTraceDao(AnaiDatabase db) {
        return new TraceDaoImpl(db);
    }

    public final AuthManager provideAuthManager(Context context) {
        return new AuthManager(context);
    }

    /**
     * Wraps the credit-side recorder in UsageRecorderAdapter so it fits the UsageRecorder type
     * that LlmGatewayImpl takes. bindCreditUsageRecorder supplies that recorder as AccountHub.
     */
    public final UsageRecorder provideUsageRecorder(CreditUsageRecorder recorder) {
        return new UsageRecorderAdapter(recorder);
    }

    public final TraceRepository bindTraceRepository(TraceRepositoryImpl impl) {
        return impl;
    }

    /**
     * Returns the AuthManager itself, so PhoneAuthService and the container see the manager's own
     * session state.
     */
    public final AuthSessionManager provideAuthSessionManager(AuthManager manager) {
        return manager;
    }

    public final MemoryCoreRepository bindMemoryCoreRepository(MemoryCoreRepositoryImpl impl) {
        return impl;
    }

    public final UnsafeContentRewriter bindUnsafeContentRewriter(UnsafeContentRewriterImpl impl) {
        return impl;
    }

    public final AuthTokenProvider bindAuthTokenProvider(AuthTokenProviderImpl impl) {
        return impl;
    }

    public final MemoryDao2 provideMemoryCoreDao(AnaiDatabase db) {
        return new MemoryDao2Impl(db);
    }

    /**
     * The updater is built once and handed to both pipelines as updateIntimacy. Its repositories
     * are the same types the pipelines also receive directly.
     */
    public final IntimacyUpdater createIntimacyUpdater(IntimacyEventRepository intimacyEventRepository,
            PersonaRepository personaRepo, ChatRepository chatRepo, TimelineRepository timelineRepo,
            StringProvider stringProvider) {
        return new IntimacyUpdater(intimacyEventRepository, personaRepo, chatRepo, timelineRepo, stringProvider);
    }

    public final ArchivePromptBuilder provideArchivePromptBuilder() {
        return new ArchivePromptBuilder();
    }

    public final MemoryDao provideMemoryDao(AnaiDatabase db) {
        return db.memoryDao();
    }

    public final UsageReminder createConversationSummarizer(PersonaRepository personaRepository,
            ChatRepository chatRepository, CoreIdentityPromptBuilder coreIdentityPromptBuilder,
            LlmConfigResolver resolveLlmConfig, UserAliasResolver resolveUserAlias, LlmGateway llmGateway) {
        return new UsageReminder(personaRepository, chatRepository, coreIdentityPromptBuilder,
                resolveLlmConfig, resolveUserAlias, llmGateway);
    }

    public final PersonaGrowthSummary createEvolutionContextBuilder(PersonaStateRepository personaStateRepo) {
        return new PersonaGrowthSummary(personaStateRepo);
    }

    public final MemoryRepository bindMemoryRepository(LocalRepository impl) {
        return impl;
    }

    public final ShowApi provideUserBehaviorDao(AnaiDatabase db) {
        return db.showApi();
    }

    public final ChatMessageDao provideChatDao(AnaiDatabase db) {
        return db.chatMessageDao();
    }

    public final RemoteCallHandler provideMemoryVectorDao(AnaiDatabase db) {
        return db.remoteCallHandler();
    }

    public final UserBehaviorRepository bindUserBehaviorRepository(UserBehaviorRepositoryImpl impl) {
        return impl;
    }

    public final ChatRepository bindChatRepository(ChatRepository2 impl) {
        return impl;
    }

    public final NetworkErrorClassifier bindNetworkErrorClassifier(NetworkErrorClassifierImpl impl) {
        return impl;
    }

    public final UserBehaviorTracker createUserBehaviorTracker(ChatRepository chatRepo,
            UserBehaviorRepository userBehaviorRepository) {
        return new UserBehaviorTracker(chatRepo, userBehaviorRepository);
    }

    public final ChatSkillProcessor bindChatSkillProcessor(ChatSkillProcessorImpl impl) {
        return impl;
    }

    public final ConfigStore provideConfigStore(Context context) {
        return new AssetConfigStore(context);
    }

    public final UuidProvider bindUuidProvider(DefaultUuidProvider impl) {
        return impl;
    }

    /**
     * Joins the three vector-memory parts: embeddings from the TextEmbedder, entries through the
     * provider, and the index through IndexStore.
     */
    public final ChatVectorMemory provideChatVectorMemory(TextEmbedder embeddingService,
            ChatVectorMemoryProvider provider, IndexStore indexStore) {
        return new ChatVectorMemory(embeddingService, provider, indexStore);
    }

    public final ItemDao providePersonaDao(AnaiDatabase db) {
        return db.itemDao();
    }

    public final VisionImageDescriber bindVisionImageDescriber(VisionImageDescriberImpl impl) {
        return impl;
    }

    /**
     * Wraps the RemoteCallHandler accessor that provideMemoryVectorDao pulls from the database in
     * EntryRepository. This provider is the data side of ChatVectorMemory.
     */
    public final ChatVectorMemoryProvider provideChatVectorMemoryProvider(RemoteCallHandler dao) {
        return new EntryRepository(dao);
    }

    public final PersonaRepository bindPersonaRepository(ItemRepository impl) {
        return impl;
    }

    /**
     * Builds ChatOrchestrator, which shares many collaborators with createChatUseCase. It has no
     * image, keyword-scan, rewrite, weather or city-event inputs, and adds userBehaviorTracker.
     * The final lambda resolves cities through findCityRepository per call, while suzhouRepository
     * stays fixed.
     */
    public final ChatOrchestrator createAssistantService(StringProvider stringProvider,
            DeviceContextProvider deviceContextProvider, ChatPromptBuilder promptBuilder,
            CoreIdentityPromptBuilder coreIdentityPromptBuilder, SettingsStore settingsStore,
            ChatRepository chatRepo, MemoryRepository memoryRepo, DiaryRepository diaryRepo,
            PersonaRepository personaRepo, PersonaStateRepository personaStateRepo,
            MemoryCoreRepository memoryCoreRepository, IntimacyEventRepository intimacyEventRepository,
            LlmConfigResolver resolveLlmConfig, FeatureCreditGate featureCreditGate,
            UserAliasResolver resolveUserAlias, ModelFlavorResolver resolveModelFlavor,
            PersonaGrowthSummary buildEvolutionContext, ArchivePromptBuilder buildArchivePromptBlock,
            CheckContentSafety checkContentSafety, IntimacyUpdater updateIntimacy,
            UserBehaviorTracker userBehaviorTracker, ChatSkillProcessor chatSkillProcessor,
            ChatVectorMemory chatVectorMemory, DateTimeFormatter2 dateTimeFormatter, LlmGateway llmGateway,
            ReactiveSkillExecutor reactiveSkillExecutor, ProfileRepository lifeRepository, GoalCommandSender lifeTickPort,
            CityMap suzhouRepository, CityRepository cityRepositoryRegistry) {
        return new ChatOrchestrator(stringProvider, deviceContextProvider, promptBuilder, coreIdentityPromptBuilder,
                settingsStore, chatRepo, memoryRepo, diaryRepo, personaRepo, personaStateRepo, memoryCoreRepository,
                intimacyEventRepository, resolveLlmConfig, featureCreditGate, resolveUserAlias, resolveModelFlavor,
                buildEvolutionContext, buildArchivePromptBlock, checkContentSafety, updateIntimacy,
                userBehaviorTracker, chatSkillProcessor, chatVectorMemory, dateTimeFormatter, llmGateway,
                reactiveSkillExecutor, lifeRepository, lifeTickPort, suzhouRepository,
                id -> findCityRepository(cityRepositoryRegistry, id));
    }

    public final VectorSync bindVectorSync(VectorSyncImpl impl) {
        return impl;
    }

    public final PersonaStateDao providePersonaStateDao(AnaiDatabase db) {
        return db.personaStateDao();
    }

    /**
     * Wraps the supplied checker. The module has two sources of ContentSafetyChecker:
     * provideContentSafetyChecker and extractContentSafetyChecker.
     */
    public final CheckContentSafety provideContentSafetyCheck(ContentSafetyChecker checker) {
        return new CheckContentSafety(checker);
    }

    public final PersonaStateRepository bindPersonaStateRepository(PersonaStateRepository2 impl) {
        return impl;
    }

    public final WeatherPort bindWeatherPort(WeatherClient impl) {
        return impl;
    }

    /**
     * CreditGate reaches AccountHub through the AccountFacade interface that bindCreditAccount
     * exposes.
     */
    public final CreditGate createCreditGate(StringProvider stringProvider, AccountFacade creditAccount) {
        return new CreditGate(stringProvider, creditAccount);
    }

    /**
     * The backend works through the AuthApi that provideRemoteDataSource builds as AuthApiClient.
     */
    public final PhoneAuthBackend provideRemoteAuthSource(AuthApi remoteDataSource) {
        return new PhoneAuthBackendImpl(remoteDataSource);
    }

    public final WeeklyReportDao provideWeeklyReportDao(AnaiDatabase db) {
        return db.profileApi();
    }

    public final CityEventPort bindCityEventPort(CityEventPortImpl impl) {
        return impl;
    }

    public final AuthApi provideRemoteDataSource() {
        return new AuthApiClient(SharedValueHolder.INSTANCE.getValue());
    }

    public final ReportRepository bindWeeklyReportRepository(WeeklyReportRepositoryImpl impl) {
        return impl;
    }

    public final ContentSafetyChecker provideContentSafetyChecker(SettingsStore settingsStore,
            KeywordSafetyScanner keywordScanner, AuthTokenProvider authTokenProvider,
            CreditUsageRecorder usageRecorder) {
        // The remote checker receives the token provider, the usage recorder and a
        // DefaultRemoteDataSource built from the shared holder value at this moment.
        RemoteSafetyChecker remoteSafetyChecker = new RemoteSafetyChecker(authTokenProvider, usageRecorder,
                new DefaultRemoteDataSource(SharedValueHolder.INSTANCE.getValue()));
        // The composite gets the settings store, the keyword scanner and the remote checker. How
        // it chooses among them is decided inside CompositeContentSafetyChecker.
        return new CompositeContentSafetyChecker(settingsStore, keywordScanner, remoteSafetyChecker);
    }

    /**
     * Combines the session manager (AuthManager), account lifecycle (AccountHub) and phone backend
     * into one service.
     */
    public final PhoneAuthService providePhoneAuthService(AuthSessionManager authSessionManager,
            AccountLifecycle accountLifecycle, PhoneAuthBackend backend) {
        return new PhoneAuthService(authSessionManager, accountLifecycle, backend);
    }

    /**
     * Returns the checker the container already holds, rather than building a new composite as
     * provideContentSafetyChecker does.
     */
    public final ContentSafetyChecker extractContentSafetyChecker(ChatComponent container) {
        return container.getSafetyChecker();
    }

    public final CoreIdentityPromptBuilder provideCoreIdentityPromptBuilder() {
        return new DefaultCoreIdentityPromptBuilder();
    }

    public final PreferenceDao providePreferenceDao(AnaiDatabase db) {
        return new PreferenceDaoImpl(db);
    }

    public final AccountFacade bindCreditAccount(AccountHub accountHub) {
        return accountHub;
    }

    public final PreferenceRepository bindPreferenceRepository(PreferenceRepositoryImpl impl) {
        return impl;
    }

    public final CreditsGateway createCreditsGateway() {
        return new HttpCreditsGateway(SharedValueHolder.INSTANCE.getValue());
    }

    public final ChatPromptBuilder createPromptBuilder(ChatRepository chatRepo, DiaryRepository diaryRepo,
            PersonaStateRepository personaStateRepo, DeviceContextProvider deviceContextProvider) {
        // The fourth slot gets a fresh ChatTimeContext, the value PromptBuilder2's Kotlin default gives.
        return new PromptBuilder2(chatRepo, diaryRepo, personaStateRepo, new ChatTimeContext(), deviceContextProvider);
    }

    public final CreditService bindCreditRepository(CreditRepository impl) {
        return impl;
    }

    public final ReactiveSkillExecutor bindReactiveSkillExecutor(ReactiveSkillExecutorImpl impl) {
        return impl;
    }

    public final CreditUsageRecorder bindCreditUsageRecorder(AccountHub accountHub) {
        return accountHub;
    }

    public final RetryPolicy provideRetryPolicy() {
        return new DefaultRetryPolicy();
    }

    public final GroupStore provideGroupStore(Context context) {
        return new GroupStore(context);
    }

    public final PairwiseKeyStore providePairwiseKeyStore(Context context) {
        return new PairwiseKeyStore(context);
    }

    /**
     * Constructed from SharedValueHolder.INSTANCE.getValue(), like the other network clients
     * above.
     */
    public final RealNameService provideRealNameService() {
        return new RealNameService(SharedValueHolder.INSTANCE.getValue());
    }

    /**
     * The final three providers hand out AnaiDatabase accessors directly, with no wrapping
     * implementation.
     */
    public final ArtistApi provideStageDao(AnaiDatabase db) {
        return db.artistApi();
    }

    public final CursorDao provideCursorDao(AnaiDatabase db) {
        return db.cursorDao();
    }

    public final OutboxDao provideOutboxDao(AnaiDatabase db) {
        return db.outboxDao();
    }
}
