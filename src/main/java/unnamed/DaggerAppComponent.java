package unnamed;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import android.app.Activity;
import androidx.lifecycle.SavedStateHandle;

import chat.anai.app.HongLouGuDuApplication;
import chat.anai.app.HongLouGuDuApplication_HiltComponents;
import chat.anai.app.MainActivity;
import chat.anai.app.MainActivity_MembersInjector;
import chat.anai.app.data.local.AnaiDatabase;
import chat.anai.app.domain.skill.AndroidDeviceSkillFactory;
import chat.anai.app.domain.skill.ChatSkillProcessor;
import chat.anai.app.domain.skill.ChatSkillProcessorImpl;
import chat.anai.app.domain.skill.DeviceSkillFactory;
import chat.anai.app.domain.skill.ReactiveSkillExecutor;
import chat.anai.app.domain.skill.ReactiveSkillExecutorImpl;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlinx.coroutines.CoroutineScope;

/**
 * Root of the object graph. Builder yields AppComponentImpl. Its retainedComponentBuilder() leads to
 * ActivityRetainedCImpl, whose activityComponentBuilder() leads to ActivityCImpl, which in turn leads to ViewModelCImpl.
 * Every child component keeps a reference to AppComponentImpl and reads the shared objects from
 * the root's provider fields.
 */
public abstract class DaggerAppComponent {
    /**
     * Returns a new Builder on every call. Builders share no state, so two builders yield two
     * independent graphs, each with its own database and services.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the single required input, the ApplicationContextModule. Every Context or
     * Application that a binding receives later is derived from that module.
     */
    public static final class Builder {
        /**
         * Stays null until module() is called. build() checks it through checkBuilderRequirement,
         * which throws IllegalStateException naming ApplicationContextModule if it is still unset.
         */
        public ApplicationContextModule module;

        public Builder() {
        }

        public Builder module(ApplicationContextModule module) {
            // checkNotNull throws NullPointerException at once for a null argument, so the failure
            // shows at this call rather than later at build(). Calling module() twice keeps the
            // second module.
            this.module = (ApplicationContextModule) Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * The module given here is the one ApplicationContextModule_ProvideContextFactory.provideContext and ApplicationContextModule_ProvideApplicationFactory.provideApplication receive whenever a binding needs it. Each
         * build() makes a separate AppComponentImpl with its own set of providers.
         */
        public HongLouGuDuApplication_HiltComponents.SingletonC build() {
            // Runs before any construction, so a builder that never received a module fails here
            // and never makes a half-initialised component.
            Preconditions.checkBuilderRequirement(module, ApplicationContextModule.class);
            // The constructor assigns every provider field but builds no service yet. Objects
            // appear only when something first calls get() on a provider or an entry-point method.
            return new AppComponentImpl(module);
        }
    }

    /**
     * Holds every application-wide binding as a Provider field, each filled in initialize1 or
     * initialize2 with a SwitchingProvider id wrapped by DoubleCheck.provider. The create* and provide* methods
     * store nothing. Every call builds a new object, so two calls to createProfileRepositoryImpl() give two ProfileRepositoryImpl
     * instances.
     */
    public static final class AppComponentImpl extends HongLouGuDuApplication_HiltComponents.SingletonC {
        /**
         * Like every provider field here, it is assigned once in initialize1 or initialize2 and
         * never reassigned in this code. It is null only while the constructor is still running.
         */
        public Provider appInitializerProvider;
        public Provider anaiDatabaseProvider;
        public Provider personaRepositoryProvider;
        public Provider authTokenProviderProvider;
        public Provider authManagerProvider;
        public Provider settingsStoreProvider;
        public Provider memoryCoreRepositoryProvider;
        public Provider textEmbedderProvider;
        public Provider indexStoreProvider;
        public Provider fileSystemProvider;
        public Provider accountHubProvider;
        public Provider creditServiceProvider;
        public Provider stringProviderProvider;
        public Provider creditsGatewayProvider;
        public Provider entitlementManagerProvider;
        public Provider appScopeProvider;
        public Provider appUpdateStateProvider;
        public Provider subscriptionManagerProvider;
        public Provider subscriptionServiceProvider;
        public Provider featureCreditGateProvider;
        public Provider featureCreditGateImplProvider;
        /**
         * A different binding from appScopeProvider. This field yields CreditUsageRecorder (id 21), built from AccountHub, while
         * appScopeProvider yields CoroutineScope (id 15), which AccountHub itself takes. Giving AccountHub this field instead would
         * make AccountHub depend on itself.
         */
        public Provider creditUsageRecorderProvider;
        public Provider resolveLlmConfigProvider;
        public Provider resolveBaseUrlProvider;
        public Provider providerDefaultsProvider;
        public Provider providerDefaultsImplProvider;
        public Provider llmGatewayProvider;
        public Provider usageRecorderProvider;
        public Provider llmLoggerProvider;
        public Provider phoneAuthServiceProvider;
        public Provider authSessionManagerProvider;
        public Provider accountLifecycleProvider;
        public Provider phoneAuthBackendProvider;
        public Provider authApiProvider;
        public Provider dailyPlannerProvider;
        /**
         * Holds a DelegateFactory placeholder instead of a DoubleCheck. After setDelegate it
         * forwards each get() to the cached id-35 provider. A get() made before setDelegate runs
         * throws IllegalStateException, because the placeholder has nothing to forward to yet.
         */
        public Provider profileRepositoryProvider;
        /**
         * messageChannelProvider yields MessageChannel (id 36, built from SyncManager) for createChatRepository2 and createProfileRepositoryImpl. cityMapProvider
         * yields CityMap (id 132, built from CityRepository). The two are not interchangeable.
         */
        public Provider messageChannelProvider;
        public Provider syncManagerProvider;
        public Provider groupStoreProvider;
        public Provider pairwiseKeyStoreProvider;
        public Provider syncSettingsProvider;
        public Provider signerProvider;
        public Provider identityProvider;
        public Provider cityRepositoryProvider;
        public Provider assetProviderProvider;
        public Provider weatherPortProvider;
        public Provider weatherClientProvider;
        public Provider personaSeedStoreProvider;
        public Provider personaDataSourceProvider;
        public Provider schedulerServiceProvider;
        public Provider taskSchedulerProvider;
        public Provider schedulerProvider;
        public Provider skillDaoProvider;
        public Provider llmConfigResolverProvider;
        /**
         * Id 54. The one cached ConcurrentHashMap goes both to SchedulerService (id 49) and to
         * DailyPlanner (id 34), so entries written by one are visible to the other.
         */
        public Provider concurrentHashMapProvider;
        /**
         * Yields PersonaStateRepository (id 55, from createPersonaStateRepository2), a different type from the ItemDao that
         * provideItemDao() returns. DailyPlanner (id 34) takes both.
         */
        public Provider personaStateRepositoryProvider;
        public Provider memoryRepositoryProvider;
        public Provider diarySummarizerProvider;
        public Provider diaryRepositoryProvider;
        public Provider diaryGeneratorProvider;
        /**
         * Id 60, the widest aggregate in the graph. Ids 59, 108 and 139, and PersonaViewModel,
         * read it. The first get() on any of those therefore builds everything id 60 depends on.
         */
        public Provider chatComponentProvider;
        public Provider deviceContextProviderProvider;
        public Provider imageFileEncoderProvider;
        public Provider imageTextExtractorProvider;
        public Provider dateTimeFormatter2Provider;
        public Provider dateTimeFormatterImplProvider;
        public Provider uuidProviderProvider;
        public Provider defaultUuidProviderProvider;
        public Provider chatRepositoryProvider;
        public Provider vectorSyncProvider;
        public Provider chatVectorMemoryProviderProvider;
        public Provider chatVectorMemoryProvider;
        public Provider intimacyEventRepositoryProvider;
        public Provider timelineRepositoryProvider;
        public Provider groupMetaRepositoryProvider;
        public Provider traceRepositoryProvider;
        public Provider traceRepositoryImplProvider;
        public Provider preferenceRepositoryProvider;
        public Provider preferenceRepositoryImplProvider;
        public Provider userBehaviorRepositoryProvider;
        public Provider eventLogRepositoryProvider;
        public Provider eventLogRepositoryImplProvider;
        public Provider searchRepositoryProvider;
        public Provider reportRepositoryProvider;
        public Provider contentSafetyCheckerProvider;
        public Provider keywordSafetyScannerProvider;
        public Provider keywordSafetyScannerImplProvider;
        public Provider unsafeContentRewriterProvider;
        public Provider unsafeContentRewriterImplProvider;
        public Provider secondaryRewriterProvider;
        public Provider chatSkillProcessorProvider;
        public Provider chatSkillProcessorImplProvider;
        public Provider reactiveSkillExecutorProvider;
        public Provider reactiveSkillExecutorImplProvider;
        public Provider visionImageDescriberProvider;
        public Provider visionImageDescriberImplProvider;
        public Provider networkErrorClassifierProvider;
        public Provider networkErrorClassifierImplProvider;
        public Provider accountFacadeProvider;
        /**
         * Id 99. It is the only id below 100 that initialize2 assigns, and the aY0() entry point
         * returns it.
         */
        public Provider aY0Provider;
        public Provider telemetryStorageProvider;
        public Provider telemetryStoreProvider;
        public Provider statsSourceProvider;
        public Provider userStatsRepositoryProvider;
        public Provider remoteClientProvider;
        public Provider realNameManagerProvider;
        public Provider realNameServiceProvider;
        public Provider creditShortfallManagerProvider;
        public Provider kittenProvisionerProvider;
        public Provider creditManagerProvider;
        public Provider backupManagerProvider;
        public Provider userAliasResolverProvider;
        public Provider modelFlavorResolverProvider;
        public Provider modelCapabilitiesProvider;
        public Provider archivePromptBuilderProvider;
        /**
         * Yields CreditGate (id 115). cityEventPortProvider is a separate binding for CityEventPort (id 135, built from CityEventPortImpl).
         */
        public Provider creditGateProvider;
        public Provider checkContentSafetyProvider;
        public Provider chatSkillRegistrarProvider;
        public Provider deviceSkillFactoryProvider;
        public Provider androidDeviceSkillFactoryProvider;
        public Provider memoryWriterProvider;
        public Provider creditLocalServiceProvider;
        public Provider creditDaoProvider;
        public Provider recallContextBuilderProvider;
        public Provider usageReminderProvider;
        public Provider coreIdentityPromptBuilderProvider;
        public Provider intimacyUpdaterProvider;
        public Provider chatOrchestratorProvider;
        public Provider promptBuilderProvider;
        public Provider personaGrowthSummaryProvider;
        public Provider userBehaviorTrackerProvider;
        public Provider goalCommandSenderProvider;
        public Provider cityMapProvider;
        public Provider formatChatDisplayTextProvider;
        public Provider sendMessagePipelineProvider;
        public Provider cityEventPortProvider;
        public Provider cityEventPortImplProvider;
        public Provider personaStreamManagerProvider;
        public Provider irohTransportProvider;
        /**
         * A second ContentSafetyChecker binding (id 139, built from ChatComponent by AppModule.extractContentSafetyChecker). Only the DiaryViewModel view model receives
         * this one. Every other ContentSafetyChecker user, including SecondaryRewriter, ChatSkillRegistrar and GroupChatViewModel, receives contentSafetyCheckerProvider (id 84).
         */
        public Provider contentSafetyCheckerProvider2;
        public Provider syncForegroundTriggerProvider;
        /**
         * Points to this same object. It is handed to every SwitchingProvider so that each one
         * reads the provider fields when its get() runs, not when it is constructed.
         */
        public final AppComponentImpl selfRef = this;
        /**
         * Kept so that bindings can call
         * ApplicationContextModule_ProvideContextFactory.provideContext(module) or
         * ApplicationContextModule_ProvideApplicationFactory.provideApplication(module) at the
         * moment they are built.
         */
        public final ApplicationContextModule module;

        public AppComponentImpl(ApplicationContextModule module) {
            this.module = module;
            // No get() runs inside either initialize method. Afterwards every provider field is
            // non-null and no service object exists yet.
            initialize1(module);
            initialize2(module);
        }

        /**
         * Not stored: each call builds a new VectorSyncImpl from the current ChatVectorMemoryProvider and ChatVectorMemory providers. Used by id
         * 69.
         */
        public final VectorSyncImpl createVectorSyncImpl() {
            return new VectorSyncImpl((ChatVectorMemoryProvider) chatVectorMemoryProviderProvider.get(), (ChatVectorMemory) chatVectorMemoryProvider.get());
        }

        /**
         * Builds a new object on each call, but id 11 wraps the call in DoubleCheck, so
         * creditServiceProvider keeps one CreditRepository. The first creditServiceProvider.get()
         * also builds StringProvider (id 12), AuthTokenProvider (id 3, and through it AuthManager
         * id 4) and CreditsGateway (id 13) if they do not exist yet.
         */
        public final CreditRepository createCreditRepository() {
            return new CreditRepository((StringProvider) stringProviderProvider.get(), (AuthTokenProvider) authTokenProviderProvider.get(), (CreditsGateway) creditsGatewayProvider.get());
        }

        /**
         * Asks AppModule.provideDiaryDao for a DAO over the single cached database of id 1. Only
         * createDiaryRepositoryImpl calls it.
         */
        public final DiaryEntryDao provideDiaryEntryDao() {
            return AppModule.INSTANCE.provideDiaryDao((AnaiDatabase) anaiDatabaseProvider.get());
        }

        /**
         * Called by id 58, which caches the result as diaryRepositoryProvider after
         * AppModule.bindDiaryRepository.
         */
        public final DiaryRepositoryImpl createDiaryRepositoryImpl() {
            return new DiaryRepositoryImpl(provideDiaryEntryDao());
        }

        /**
         * Returns whatever AppModule.provideEventLogDao gives for the database, typed as AlbumApi.
         * Two callers use it: EventLogRepositoryImpl (id 81) and createPersonaStateRepository2.
         */
        public final AlbumApi provideAlbumApi() {
            return AppModule.INSTANCE.provideEventLogDao((AnaiDatabase) anaiDatabaseProvider.get());
        }

        /**
         * Only createPageRepository calls it. Id 74 binds that repository as the group-meta
         * repository.
         */
        public final GroupChatMetaDao provideGroupChatMetaDao() {
            return AppModule.INSTANCE.provideGroupChatMetaDao((AnaiDatabase) anaiDatabaseProvider.get());
        }

        public final PageRepository createPageRepository() {
            return new PageRepository(provideGroupChatMetaDao());
        }

        /**
         * Fields are assigned dependencies first. For example, authManagerProvider (id 4) comes before
         * authTokenProviderProvider (id 3), because the AuthTokenProviderImpl built for id 3 reads authManagerProvider. The one cycle is
         * broken with the DelegateFactory placeholder in profileRepositoryProvider. Keep this order when adding a binding.
         */
        public final void initialize1(ApplicationContextModule module) {
            // Each line wraps a SwitchingProvider in DoubleCheck.provider. The first get() runs
            // the matching switch case and stores the result, and every later get() returns that
            // stored object. DoubleCheck locks around the first construction, so concurrent first
            // calls still produce one instance.
            anaiDatabaseProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 1));
            authManagerProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 4));
            authTokenProviderProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 3));
            personaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 2));
            settingsStoreProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 5));
            textEmbedderProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 7));
            memoryCoreRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 6));
            fileSystemProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 9));
            indexStoreProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 8));
            // Id 0 reads the database, PersonaRepository, SettingsStore, MemoryCoreRepository,
            // IndexStore and AuthTokenProvider. All of those, and FileSystem behind IndexStore,
            // are assigned in the lines above.
            appInitializerProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 0));
            stringProviderProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 12));
            creditsGatewayProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 13));
            // CreditService (id 11) comes after StringProvider (12) and CreditsGateway (13), the
            // two objects createCreditRepository reads besides AuthTokenProvider.
            creditServiceProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 11));
            entitlementManagerProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 14));
            appScopeProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 15));
            // AccountHub (id 10) follows every provider its constructor takes: SettingsStore,
            // CreditService, AuthManager, EntitlementManager and the CoroutineScope of id 15.
            accountHubProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 10));
            appUpdateStateProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 16));
            subscriptionServiceProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 18));
            subscriptionManagerProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 17));
            // The order 21, 20, 19 traces one chain. FeatureCreditGate (19) is
            // ResultBridge.awaitResult over FeatureCreditGateImpl (20), which takes AccountHub and
            // CreditUsageRecorder (21), and 21 is itself built from AccountHub.
            creditUsageRecorderProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 21));
            featureCreditGateImplProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 20));
            featureCreditGateProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 19));
            // The order 25, 24, 23, 22 follows a chain. ProviderDefaultsImpl feeds
            // bindProviderDefaults, which ResolveBaseUrl takes along with SettingsStore.
            // ResolveLlmConfig then takes ResolveBaseUrl, SettingsStore and AuthTokenProvider.
            providerDefaultsImplProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 25));
            providerDefaultsProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 24));
            resolveBaseUrlProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 23));
            resolveLlmConfigProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 22));
            usageRecorderProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 27));
            llmLoggerProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 28));
            // Trace of the first LlmGateway get(): id 26 asks for UsageRecorder (27), which asks
            // for CreditUsageRecorder (21), which asks for AccountHub (10). Building the gateway
            // can therefore build the whole account chain before LlmLogger (28) is read.
            llmGatewayProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 26));
            authSessionManagerProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 30));
            accountLifecycleProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 31));
            authApiProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 33));
            phoneAuthBackendProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 32));
            // PhoneAuthService (id 29) is assembled from AuthSessionManager (30, over
            // AuthManager), AccountLifecycle (31, over AccountHub) and PhoneAuthBackend (32, over
            // AuthApi 33).
            phoneAuthServiceProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 29));
            // Ids 38 to 40 need only the Context. Together with Identity and Signer (42, 41) they
            // cover the stores that SyncManager (id 37) reads.
            groupStoreProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 38));
            pairwiseKeyStoreProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 39));
            syncSettingsProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 40));
            // Delegate is filled in below, once its dependencies exist
            profileRepositoryProvider = new DelegateFactory();
            // Identity (42) comes before Signer (41) because id 41 applies bindIdentityProvider to
            // the cached Identity.
            identityProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 42));
            signerProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 41));
            syncManagerProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 37));
            messageChannelProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 36));
            // Closes the cycle ProfileRepository (id 35) → createProfileRepositoryImpl → messageChannelProvider (id 36) → SyncManager (id 37) →
            // profileRepositoryProvider. SyncManager and DailyPlanner receive the placeholder object itself. This call gives the
            // placeholder the id-35 provider to delegate to.
            DelegateFactory.setDelegate(profileRepositoryProvider, DoubleCheck.provider(new SwitchingProvider(selfRef, 35)));
            assetProviderProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 44));
            cityRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 43));
            weatherClientProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 46));
            weatherPortProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 45));
            personaSeedStoreProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 47));
            personaDataSourceProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 48));
            skillDaoProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 52));
            schedulerProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 51));
            taskSchedulerProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 50));
            llmConfigResolverProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 53));
            concurrentHashMapProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 54));
            schedulerServiceProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 49));
            personaStateRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 55));
            memoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 56));
            // DailyPlanner (id 34) is assigned after every provider it reads. That includes the
            // profileRepositoryProvider placeholder, whose delegate was set above, so its first
            // get() can reach ProfileRepository.
            dailyPlannerProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 34));
            diaryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 58));
            // Names differ from sources here. diarySummarizerProvider (id 57) holds what
            // AppModule.createDiaryGenerator returns, while diaryGeneratorProvider (id 59) is
            // derived from ChatComponent.
            diarySummarizerProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 57));
            deviceContextProviderProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 61));
            imageFileEncoderProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 62));
            imageTextExtractorProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 63));
            dateTimeFormatterImplProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 65));
            dateTimeFormatter2Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 64));
            defaultUuidProviderProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 67));
            uuidProviderProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 66));
            chatVectorMemoryProviderProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 70));
            chatVectorMemoryProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 71));
            vectorSyncProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 69));
            // Trace of the first ChatRepository get(): id 68 calls createChatRepository2, which
            // calls messageChannelProvider.get() (36), then SyncManager (37), then
            // profileRepositoryProvider, then id 35. Id 35 receives only a lazy MessageChannel, so
            // the chain ends there without asking 36 again.
            chatRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 68));
            intimacyEventRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 72));
            timelineRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 73));
            groupMetaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 74));
            traceRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 76));
            traceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 75));
            preferenceRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 78));
            preferenceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 77));
            userBehaviorRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 79));
            eventLogRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 81));
            eventLogRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 80));
            searchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 82));
            reportRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 83));
            keywordSafetyScannerImplProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 86));
            keywordSafetyScannerProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 85));
            // ContentSafetyChecker (84) comes after KeywordSafetyScanner (85, 86) because it reads
            // the scanner, and it also reads SettingsStore, AuthTokenProvider and
            // CreditUsageRecorder.
            contentSafetyCheckerProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 84));
            // Rewriter chain 89, 88, 87. SecondaryRewriter takes ContentSafetyChecker (84) and
            // LlmGateway, UnsafeContentRewriterImpl takes SecondaryRewriter, and id 87 binds that
            // Impl.
            secondaryRewriterProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 89));
            unsafeContentRewriterImplProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 88));
            unsafeContentRewriterProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 87));
            chatSkillProcessorImplProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 91));
            chatSkillProcessorProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 90));
            reactiveSkillExecutorImplProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 93));
            reactiveSkillExecutorProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 92));
            visionImageDescriberImplProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 95));
            visionImageDescriberProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 94));
            networkErrorClassifierImplProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 97));
            networkErrorClassifierProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 96));
            accountFacadeProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 98));
            // ChatComponent (id 60) is assigned near the end of this method because its switch
            // case reads providers spread across the whole method. Id 59 comes last because it
            // reads id 60.
            chatComponentProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 60));
            diaryGeneratorProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 59));
        }

        /**
         * Continues the id sequence from 99 to 140. Bindings here also read fields assigned in
         * initialize1, such as chatComponentProvider (id 60), which id 108 uses.
         */
        public final void initialize2(ApplicationContextModule module) {
            // Nothing in this method depends on being in the same method as the field it reads.
            // Every case looks the fields up on the component when get() runs.
            aY0Provider = DoubleCheck.provider(new SwitchingProvider(selfRef, 99));
            telemetryStoreProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 101));
            // TelemetryStore (101) is assigned before TelemetryStorage (100), which applies
            // bindTelemetryStorage to that cached store.
            telemetryStorageProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 100));
            userStatsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 103));
            statsSourceProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 102));
            remoteClientProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 104));
            realNameServiceProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 106));
            realNameManagerProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 105));
            creditShortfallManagerProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 107));
            // KittenProvisioner (id 108) is built from ChatComponent (id 60). Its first get(), for
            // example while MainActivity is being injected, therefore builds the full
            // ChatComponent graph.
            kittenProvisionerProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 108));
            creditManagerProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 109));
            backupManagerProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 110));
            userAliasResolverProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 111));
            modelFlavorResolverProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 112));
            modelCapabilitiesProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 113));
            archivePromptBuilderProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 114));
            // CreditGate (id 115) reads StringProvider and AccountFacade (98). AccountFacade is
            // bindCreditAccount over AccountHub, so CreditGate reaches the same AccountHub as
            // every other account binding.
            creditGateProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 115));
            checkContentSafetyProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 116));
            androidDeviceSkillFactoryProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 119));
            // AndroidDeviceSkillFactory (119) is assigned before DeviceSkillFactory (118). Both,
            // along with MemoryWriter and its chain 120, 121, 122, precede ChatSkillRegistrar
            // (117), which reads DeviceSkillFactory and MemoryWriter.
            deviceSkillFactoryProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 118));
            creditDaoProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 122));
            creditLocalServiceProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 121));
            memoryWriterProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 120));
            chatSkillRegistrarProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 117));
            recallContextBuilderProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 123));
            coreIdentityPromptBuilderProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 125));
            // CoreIdentityPromptBuilder (125) is assigned first because UsageReminder (124) reads
            // it along with five other providers.
            usageReminderProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 124));
            intimacyUpdaterProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 126));
            promptBuilderProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 128));
            personaGrowthSummaryProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 129));
            userBehaviorTrackerProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 130));
            goalCommandSenderProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 131));
            cityMapProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 132));
            // ChatOrchestrator (127) follows 128 to 132, the prompt builder, growth summary,
            // behaviour tracker, goal sender and city map it reads.
            chatOrchestratorProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 127));
            formatChatDisplayTextProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 133));
            cityEventPortImplProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 136));
            cityEventPortProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 135));
            // SendMessagePipeline (134) follows FormatChatDisplayText (133) and the CityEventPort
            // pair (136, 135), which its switch case reads.
            sendMessagePipelineProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 134));
            personaStreamManagerProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 137));
            irohTransportProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 138));
            contentSafetyCheckerProvider2 = DoubleCheck.provider(new SwitchingProvider(selfRef, 139));
            syncForegroundTriggerProvider = DoubleCheck.provider(new SwitchingProvider(selfRef, 140));
        }

        /**
         * Returns AppModule.provideIntimacyEventDao for the database, typed as NoteApi. Only
         * createIntimacyEventRepositoryImpl calls it.
         */
        public final NoteApi provideNoteApi() {
            return AppModule.INSTANCE.provideIntimacyEventDao((AnaiDatabase) anaiDatabaseProvider.get());
        }

        /**
         * Id 72 applies bindIntimacyEventRepository to this result and caches it.
         */
        public final IntimacyEventRepositoryImpl createIntimacyEventRepositoryImpl() {
            return new IntimacyEventRepositoryImpl(provideNoteApi());
        }

        /**
         * Returns AppModule.provideLifeDao for the database. It has three callers:
         * createProfileRepositoryImpl, DailyPlanner (id 34) and SyncManager (id 37). Each call
         * goes back to AppModule rather than reading a stored field.
         */
        public final EventDao provideEventDao() {
            return AppModule.INSTANCE.provideLifeDao((AnaiDatabase) anaiDatabaseProvider.get());
        }

        /**
         * Also fetches providePersonaStateDao() and provideEventDao() afresh on each call,
         * alongside the lazy MessageChannel.
         */
        public final ProfileRepositoryImpl createProfileRepositoryImpl() {
            // ProfileRepositoryImpl receives DoubleCheck.lazy(messageChannelProvider) rather than messageChannelProvider.get(), so building a ProfileRepositoryImpl does
            // not call get() on that provider here. That provider leads through SyncManager back to ProfileRepository,
            // which is itself built from this ProfileRepositoryImpl. Called anew by id 35 and by view models 7 to
            // 11.
            return new ProfileRepositoryImpl(providePersonaStateDao(), provideEventDao(), DoubleCheck.lazy(messageChannelProvider));
        }

        /**
         * Goes through DaoLocator.provide rather than AppModule. Only
         * createPersonaStateRepository2 calls it.
         */
        public final PlaylistApi providePlaylistApi() {
            return DaoLocator.provide((AnaiDatabase) anaiDatabaseProvider.get());
        }

        /**
         * Id 6 binds the result as MemoryCoreRepository. Its TextEmbedder is the cached id-7
         * object from TextEmbedderAccess.getTextEmbedder().
         */
        public final MemoryCoreRepositoryImpl createMemoryCoreRepositoryImpl() {
            return new MemoryCoreRepositoryImpl(provideMemoryDao2(), (TextEmbedder) textEmbedderProvider.get());
        }

        /**
         * Returns AppModule.provideMemoryCoreDao for the database. Only
         * createMemoryCoreRepositoryImpl calls it.
         */
        public final MemoryDao2 provideMemoryDao2() {
            return AppModule.INSTANCE.provideMemoryCoreDao((AnaiDatabase) anaiDatabaseProvider.get());
        }

        public final MemoryDao provideMemoryDao() {
            return AppModule.INSTANCE.provideMemoryDao((AnaiDatabase) anaiDatabaseProvider.get());
        }

        /**
         * Hands the whole cached database, not a DAO, to LocalRepository. Id 56 binds the result
         * as MemoryRepository.
         */
        public final LocalRepository createMemoryRepositoryImpl() {
            return new LocalRepository((AnaiDatabase) anaiDatabaseProvider.get());
        }

        /**
         * Returns AppModule.provideMemoryVectorDao for the database, typed as RemoteCallHandler.
         * Only id 70 calls it, to build the ChatVectorMemoryProvider.
         */
        public final RemoteCallHandler provideRemoteCallHandler() {
            return AppModule.INSTANCE.provideMemoryVectorDao((AnaiDatabase) anaiDatabaseProvider.get());
        }

        /**
         * Returns AppModule.providePersonaDao for the database. Two callers use it:
         * createItemRepository, which feeds PersonaRepository (id 2), and DailyPlanner (id 34).
         */
        public final ItemDao provideItemDao() {
            return AppModule.INSTANCE.providePersonaDao((AnaiDatabase) anaiDatabaseProvider.get());
        }

        /**
         * Id 2 binds the result as PersonaRepository. Because it reads AuthTokenProvider, the
         * first PersonaRepository get() also builds AuthManager (4) and AuthTokenProviderImpl (3).
         */
        public final ItemRepository createItemRepository() {
            return new ItemRepository(provideItemDao(), (AuthTokenProvider) authTokenProviderProvider.get());
        }

        /**
         * Comes from QpDaoProvider.provideQpDao, not AppModule. Two callers use it:
         * createProfileRepositoryImpl and createPersonaStateRepository2.
         */
        public final PersonaStateDao providePersonaStateDao() {
            return QpDaoProvider.provideQpDao((AnaiDatabase) anaiDatabaseProvider.get());
        }

        public final PersonaStateRepository2 createPersonaStateRepository2() {
            // Takes four objects, each built from the database on this call. Id 55 wraps the
            // result for personaStateRepositoryProvider.
            return new PersonaStateRepository2(providePersonaStateDao(), provideAlbumApi(), providePlaylistApi(), provideArtistApi());
        }

        /**
         * Only PreferenceRepositoryImpl (id 78) uses it.
         */
        public final PreferenceDao providePreferenceDao() {
            return AppModule.INSTANCE.providePreferenceDao((AnaiDatabase) anaiDatabaseProvider.get());
        }

        /**
         * Reads the cached CreditDao of id 122. Id 121 binds the result as CreditLocalService.
         */
        public final CreditLocalRepository createCreditLocalRepository() {
            return new CreditLocalRepository((CreditDao) creditDaoProvider.get());
        }

        /**
         * Comes from DaoAccess.getDao rather than AppModule. Only createSearchRepositoryImpl calls
         * it, and id 82 binds that repository as SearchRepository.
         */
        public final SearchDao provideSearchDao() {
            return DaoAccess.getDao((AnaiDatabase) anaiDatabaseProvider.get());
        }

        /**
         * The entry-point overrides below hand out objects from the stored provider fields.
         * retainedComponentBuilder() instead returns a new builder.
         */
        @Override
        public AnaiDatabase anaiDatabase() {
            return (AnaiDatabase) anaiDatabaseProvider.get();
        }

        public final SearchRepositoryImpl createSearchRepositoryImpl() {
            return new SearchRepositoryImpl(provideSearchDao());
        }

        @Override
        public RealNameManager realNameManager() {
            return (RealNameManager) realNameManagerProvider.get();
        }

        /**
         * Returns AppModule.provideStageDao for the database, typed as ArtistApi. Only
         * createPersonaStateRepository2 calls it.
         */
        public final ArtistApi provideArtistApi() {
            return AppModule.INSTANCE.provideStageDao((AnaiDatabase) anaiDatabaseProvider.get());
        }

        @Override
        public RemoteClient remoteClient() {
            return (RemoteClient) remoteClientProvider.get();
        }

        /**
         * Only SyncManager (id 37) uses the CursorDao and the OutboxDao below.
         */
        public final CursorDao provideCursorDao() {
            return AppModule.INSTANCE.provideCursorDao((AnaiDatabase) anaiDatabaseProvider.get());
        }

        @Override
        public AuthTokenProvider authTokenProvider() {
            return (AuthTokenProvider) authTokenProviderProvider.get();
        }

        public final OutboxDao provideOutboxDao() {
            return AppModule.INSTANCE.provideOutboxDao((AnaiDatabase) anaiDatabaseProvider.get());
        }

        @Override
        public ChatVectorMemory chatVectorMemory() {
            return (ChatVectorMemory) chatVectorMemoryProvider.get();
        }

        /**
         * Only createTimelineRepositoryImpl calls it. Id 73 binds that repository as
         * TimelineRepository.
         */
        public final TimelineDao provideTimelineDao() {
            return AppModule.INSTANCE.provideTimelineDao((AnaiDatabase) anaiDatabaseProvider.get());
        }

        @Override
        public AppInitializer appInitializer() {
            return (AppInitializer) appInitializerProvider.get();
        }

        public final TimelineRepositoryImpl createTimelineRepositoryImpl() {
            return new TimelineRepositoryImpl(provideTimelineDao());
        }

        @Override
        public DailyPlanner dailyPlanner() {
            return (DailyPlanner) dailyPlannerProvider.get();
        }

        /**
         * Comes from DatabaseAccess.provideDao. Only TraceRepositoryImpl (id 76) uses it.
         */
        public final TraceDao provideTraceDao() {
            return DatabaseAccess.provideDao((AnaiDatabase) anaiDatabaseProvider.get());
        }

        @Override
        public KittenProvisioner kittenProvisioner() {
            return (KittenProvisioner) kittenProvisionerProvider.get();
        }

        /**
         * Returns AppModule.provideUserBehaviorDao for the database, typed as ShowApi. Only
         * createUserBehaviorRepositoryImpl calls it, and id 79 binds that repository.
         */
        public final ShowApi provideShowApi() {
            return AppModule.INSTANCE.provideUserBehaviorDao((AnaiDatabase) anaiDatabaseProvider.get());
        }

        @Override
        public LlmGateway llmGateway() {
            return (LlmGateway) llmGatewayProvider.get();
        }

        public final UserBehaviorRepositoryImpl createUserBehaviorRepositoryImpl() {
            return new UserBehaviorRepositoryImpl(provideShowApi());
        }

        @Override
        public CreditShortfallManager creditShortfallManager() {
            return (CreditShortfallManager) creditShortfallManagerProvider.get();
        }

        /**
         * Comes from SecondaryDaoProvider.provideSecondaryDao. Its repository, built below, is
         * what id 83 caches as reportRepositoryProvider.
         */
        public final WeeklyReportDao provideWeeklyReportDao() {
            return SecondaryDaoProvider.provideSecondaryDao((AnaiDatabase) anaiDatabaseProvider.get());
        }

        @Override
        public SettingsStore settingsStore() {
            return (SettingsStore) settingsStoreProvider.get();
        }

        public final WeeklyReportRepositoryImpl createWeeklyReportRepositoryImpl() {
            return new WeeklyReportRepositoryImpl(provideWeeklyReportDao());
        }

        @Override
        public DiarySummarizer diarySummarizer() {
            return (DiarySummarizer) diarySummarizerProvider.get();
        }

        @Override
        public AY0 aY0() {
            return (AY0) aY0Provider.get();
        }

        @Override
        public AppUpdateState appUpdateState() {
            return (AppUpdateState) appUpdateStateProvider.get();
        }

        /**
         * The body is empty, so calling it sets nothing on the application object.
         */
        @Override
        public void injectHongLouGuDuApplication(HongLouGuDuApplication application) {
        }

        @Override
        public TelemetryStorage telemetryStorage() {
            return (TelemetryStorage) telemetryStorageProvider.get();
        }

        @Override
        public SubscriptionManager subscriptionManager() {
            return (SubscriptionManager) subscriptionManagerProvider.get();
        }

        @Override
        public StatsSource statsSource() {
            return (StatsSource) statsSourceProvider.get();
        }

        @Override
        public AccountHub accountHub() {
            return (AccountHub) accountHubProvider.get();
        }

        @Override
        public AuthManager authManager() {
            return (AuthManager) authManagerProvider.get();
        }

        /**
         * Whatever the method name suggests, it returns the cached PhoneAuthService of id 29.
         */
        @Override
        public PhoneAuthService authRepository() {
            return (PhoneAuthService) phoneAuthServiceProvider.get();
        }

        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(selfRef);
        }

        /**
         * Builds a new AuthTokenProviderImpl on each call. Id 3 wraps it, so authTokenProviderProvider depends on authManagerProvider.
         */
        public final AuthTokenProviderImpl createAuthTokenProviderImpl() {
            return new AuthTokenProviderImpl((AuthManager) authManagerProvider.get());
        }

        /**
         * Returns AppModule.provideChatDao for the database. Two callers use it:
         * createChatRepository2 and SyncManager (id 37).
         */
        public final ChatMessageDao provideChatMessageDao() {
            return AppModule.INSTANCE.provideChatDao((AnaiDatabase) anaiDatabaseProvider.get());
        }

        /**
         * Calls messageChannelProvider.get() directly, unlike createProfileRepositoryImpl. The
         * first ChatRepository build (id 68) therefore constructs SyncManager and resolves the
         * ProfileRepository placeholder along the way.
         */
        public final ChatRepository2 createChatRepository2() {
            return new ChatRepository2(provideChatMessageDao(), (VectorSync) vectorSyncProvider.get(), (MessageChannel) messageChannelProvider.get());
        }

        /**
         * One instance per binding, and its int id selects the case that builds the object. It
         * caches nothing itself: caching comes only from the DoubleCheck wrapper in initialize1 or
         * initialize2, so calling a bare SwitchingProvider twice would build two objects.
         */
        public static final class SwitchingProvider implements Provider {
            /**
             * The root whose provider fields and helper methods every case reads. It is read at
             * get() time, so a case can use a field assigned after this provider was made.
             */
            public final AppComponentImpl component;
            /**
             * Fixed at construction. Ids 0 to 140 build something, and any other value ends in
             * AssertionError.
             */
            public final int id;

            public SwitchingProvider(AppComponentImpl component, int id) {
                this.component = component;
                this.id = id;
            }

            public final Object createFirstBlock() {
                switch (id) {
                    case 0:
                        // The widest early binding. It needs the database, PersonaRepository, SettingsStore, MemoryCoreRepository, IndexStore and
                        // AuthTokenProvider, all assigned earlier in initialize1.
                        return new AppInitializer(ApplicationContextModule_ProvideContextFactory.provideContext(component.module), (AnaiDatabase) component.anaiDatabaseProvider.get(),
                                (PersonaRepository) component.personaRepositoryProvider.get(), (SettingsStore) component.settingsStoreProvider.get(),
                                (MemoryCoreRepository) component.memoryCoreRepositoryProvider.get(), (IndexStore) component.indexStoreProvider.get(),
                                (AuthTokenProvider) component.authTokenProviderProvider.get());
                    // The database is built from the Context alone. Every DAO helper and several
                    // bindings read this one cached instance.
                    case 1:
                        return AppModule.INSTANCE.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    // PersonaRepository is AppModule.bindPersonaRepository applied to a new
                    // ItemRepository. DoubleCheck keeps that to one instance for the component's
                    // life.
                    case 2:
                        return AppModule.INSTANCE.bindPersonaRepository(component.createItemRepository());
                    case 3:
                        return AppModule.INSTANCE.bindAuthTokenProvider(component.createAuthTokenProviderImpl());
                    case 4:
                        return AppModule.INSTANCE.provideAuthManager(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    // SettingsStore comes from ContextBridge.awaitContextResult with the Context,
                    // not from AppModule. Many bindings and view models read the cached result.
                    case 5:
                        return ContextBridge.awaitContextResult(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    case 6:
                        return AppModule.INSTANCE.bindMemoryCoreRepository(component.createMemoryCoreRepositoryImpl());
                    // Takes no argument. The same TextEmbedder reaches MemoryCoreRepositoryImpl,
                    // ChatVectorMemory, ChatComponent and ChatSkillRegistrar.
                    case 7:
                        return TextEmbedderAccess.getTextEmbedder();
                    case 8:
                        return AppModule.INSTANCE.provideIndexStore((FileSystem) component.fileSystemProvider.get());
                    case 9:
                        return AppModule.INSTANCE.provideFileSystem(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    case 10:
                        // AccountHub takes appScopeProvider (CoroutineScope, id 15). creditUsageRecorderProvider (CreditUsageRecorder, id 21) is built from
                        // AccountHub, so swapping the two would create a cycle.
                        return new AccountHub((SettingsStore) component.settingsStoreProvider.get(), (CreditService) component.creditServiceProvider.get(),
                                (AuthManager) component.authManagerProvider.get(), (EntitlementManager) component.entitlementManagerProvider.get(),
                                (CoroutineScope) component.appScopeProvider.get());
                    case 11:
                        return AppModule.INSTANCE.bindCreditRepository(component.createCreditRepository());
                    case 12:
                        return AppModule.INSTANCE.provideStringProvider(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    // Whatever SessionProvider.getCurrentSession() returns at first request is
                    // cached. CreditRepository then casts it to CreditsGateway.
                    case 13:
                        return SessionProvider.getCurrentSession();
                    // Returns a static instance that exists apart from this component. DoubleCheck
                    // only keeps the same reference.
                    case 14:
                        return EntitlementManager.INSTANCE;
                    // Whatever ServiceLocator.provide() returns becomes the CoroutineScope that
                    // AccountHub receives.
                    case 15:
                        return ServiceLocator.provide();
                    case 16:
                        return new AppUpdateState();
                    case 17:
                        return new SubscriptionManager((StringProvider) component.stringProviderProvider.get(), (SettingsStore) component.settingsStoreProvider.get(),
                                (AuthManager) component.authManagerProvider.get(), (SubscriptionService) component.subscriptionServiceProvider.get(),
                                (AccountHub) component.accountHubProvider.get());
                    case 18:
                        return AppModule.INSTANCE.provideSubscriptionService();
                    // Users of featureCreditGateProvider receive ResultBridge.awaitResult applied
                    // to the cached FeatureCreditGateImpl, not the Impl itself.
                    case 19:
                        return ResultBridge.awaitResult((FeatureCreditGateImpl) component.featureCreditGateImplProvider.get());
                    case 20:
                        return new FeatureCreditGateImpl((AccountHub) component.accountHubProvider.get(), (CreditUsageRecorder) component.creditUsageRecorderProvider.get());
                    // CreditUsageRecorder is derived from AccountHub. Usage recording is therefore
                    // tied to the same AccountHub that ids 17, 20, 31 and 98 read.
                    case 21:
                        return AppModule.INSTANCE.bindCreditUsageRecorder((AccountHub) component.accountHubProvider.get());
                    case 22:
                        return AppModule.INSTANCE.provideResolveLlmConfig((SettingsStore) component.settingsStoreProvider.get(), (ResolveBaseUrl) component.resolveBaseUrlProvider.get(),
                                (AuthTokenProvider) component.authTokenProviderProvider.get());
                    case 23:
                        return AppModule.INSTANCE.provideResolveBaseUrl((SettingsStore) component.settingsStoreProvider.get(), (ProviderDefaults) component.providerDefaultsProvider.get());
                    case 24:
                        return AppModule.INSTANCE.bindProviderDefaults((ProviderDefaultsImpl) component.providerDefaultsImplProvider.get());
                    case 25:
                        return new ProviderDefaultsImpl();
                    case 26:
                        return AppModule.INSTANCE.provideLlmGateway((UsageRecorder) component.usageRecorderProvider.get(), (LlmLogger) component.llmLoggerProvider.get());
                    case 27:
                        return AppModule.INSTANCE.provideUsageRecorder((CreditUsageRecorder) component.creditUsageRecorderProvider.get());
                    // LlmLogger comes from SettingsLocator.provide() and takes nothing from this
                    // component.
                    case 28:
                        return SettingsLocator.provide();
                    case 29:
                        return AppModule.INSTANCE.providePhoneAuthService((AuthSessionManager) component.authSessionManagerProvider.get(), (AccountLifecycle) component.accountLifecycleProvider.get(),
                                (PhoneAuthBackend) component.phoneAuthBackendProvider.get());
                    case 30:
                        return AppModule.INSTANCE.provideAuthSessionManager((AuthManager) component.authManagerProvider.get());
                    case 31:
                        return AppModule.INSTANCE.bindAccountLifecycle((AccountHub) component.accountHubProvider.get());
                    // PhoneAuthBackend is AppModule.provideRemoteAuthSource over the cached
                    // AuthApi of id 33.
                    case 32:
                        return AppModule.INSTANCE.provideRemoteAuthSource((AuthApi) component.authApiProvider.get());
                    case 33:
                        return AppModule.INSTANCE.provideRemoteDataSource();
                    case 34:
                        // profileRepositoryProvider here is the DelegateFactory placeholder, which delegates to id 35 once
                        // DelegateFactory.setDelegate has run. provideEventDao() and provideItemDao() build fresh objects for this
                        // DailyPlanner instead of drawing them from a stored field.
                        return new DailyPlanner((ProfileRepository) component.profileRepositoryProvider.get(), component.provideEventDao(),
                                (CityRepository) component.cityRepositoryProvider.get(), (WeatherPort) component.weatherPortProvider.get(),
                                (PersonaSeedStore) component.personaSeedStoreProvider.get(), (PersonaSeedGenerator.PersonaDataSource) component.personaDataSourceProvider.get(),
                                (SchedulerService) component.schedulerServiceProvider.get(), component.provideItemDao(),
                                (ConcurrentHashMap) component.concurrentHashMapProvider.get(),
                                (Scheduler) component.schedulerProvider.get(), (SettingsStore) component.settingsStoreProvider.get(),
                                (PersonaStateRepository) component.personaStateRepositoryProvider.get(), (MemoryRepository) component.memoryRepositoryProvider.get(),
                                (LlmGateway) component.llmGatewayProvider.get());
                    case 35:
                        // The delegate behind the profileRepositoryProvider placeholder. Its ProfileRepositoryImpl leads back to
                        // ProfileRepository through messageChannelProvider and SyncManager.
                        return ResultConverter.provideProfileRepository(component.createProfileRepositoryImpl());
                    // MessageChannel is bindSyncRepository over SyncManager. Any get() on id 36
                    // therefore builds SyncManager first, together with its four fresh DAOs.
                    case 36:
                        return AppModule.INSTANCE.bindSyncRepository((SyncManager) component.syncManagerProvider.get());
                    case 37:
                        // SyncManager reads profileRepositoryProvider, so it depends on the ProfileRepository that id 35 builds
                        // through the placeholder. Four of its arguments come from provide*
                        // methods and are built fresh here.
                        return new SyncManager(component.provideChatMessageDao(), component.provideEventDao(), component.provideOutboxDao(),
                                component.provideCursorDao(), (GroupStore) component.groupStoreProvider.get(),
                                (PairwiseKeyStore) component.pairwiseKeyStoreProvider.get(), (SyncSettings) component.syncSettingsProvider.get(),
                                (ProfileRepository) component.profileRepositoryProvider.get(), (Signer) component.signerProvider.get());
                    case 38:
                        return AppModule.INSTANCE.provideGroupStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    case 39:
                        return AppModule.INSTANCE.providePairwiseKeyStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    case 40:
                        return new SyncSettings(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    // signerProvider holds bindIdentityProvider applied to the cached Identity of
                    // id 42, which reads GroupStore.
                    case 41:
                        return AppModule.INSTANCE.bindIdentityProvider((Identity) component.identityProvider.get());
                    case 42:
                        return new Identity((GroupStore) component.groupStoreProvider.get());
                    // CityRepository reads the AssetProvider of id 44. DailyPlanner, CityMap (id
                    // 132), ChatOrchestrator, SendMessagePipeline and DayTimelineViewModel all
                    // share the result.
                    case 43:
                        return new CityRepository((AssetProvider) component.assetProviderProvider.get());
                    case 44:
                        return AppModule.INSTANCE.provideAssetProvider(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    case 45:
                        return AppModule.INSTANCE.bindWeatherPort((WeatherClient) component.weatherClientProvider.get());
                    case 46:
                        return new WeatherClient(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    case 47:
                        return new PersistentPersonaSeedStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    // CityDataLoader, built from the Context, is what personaDataSourceProvider
                    // hands out. DailyPlanner and PersonaViewModel cast it to
                    // PersonaSeedGenerator.PersonaDataSource.
                    case 48:
                        return new CityDataLoader(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    // SchedulerService reads the same cached ConcurrentHashMap (id 54) as
                    // DailyPlanner, along with TaskScheduler, LlmGateway, LlmConfigResolver and
                    // PersonaSeedStore.
                    case 49:
                        return AppModule.INSTANCE.createSchedulerService((TaskScheduler) component.taskSchedulerProvider.get(), (LlmGateway) component.llmGatewayProvider.get(),
                                (LlmConfigResolver) component.llmConfigResolverProvider.get(), (PersonaSeedStore) component.personaSeedStoreProvider.get(),
                                (ConcurrentHashMap) component.concurrentHashMapProvider.get());
                    // Chain: SkillDao (52) from the database feeds SchedulerStore (51), which
                    // serves as Scheduler. TaskScheduler.Companion.from wraps that same Scheduler,
                    // which DailyPlanner also receives directly.
                    case 50:
                        return TaskScheduler.Companion.from((Scheduler) component.schedulerProvider.get());
                    case 51:
                        return new SchedulerStore((SkillDao) component.skillDaoProvider.get());
                    case 52:
                        return AppModule.INSTANCE.provideSkillDao((AnaiDatabase) component.anaiDatabaseProvider.get());
                    // LlmConfigResolver is bindLlmConfigResolver over the cached ResolveLlmConfig
                    // of id 22.
                    case 53:
                        return AppModule.INSTANCE.bindLlmConfigResolver((ResolveLlmConfig) component.resolveLlmConfigProvider.get());
                    case 54:
                        return AppModule.INSTANCE.provideNameCache();
                    case 55:
                        return AppModule.INSTANCE.bindPersonaStateRepository(component.createPersonaStateRepository2());
                    case 56:
                        return AppModule.INSTANCE.bindMemoryRepository(component.createMemoryRepositoryImpl());
                    // This AppModule.createDiaryGenerator result is cached as
                    // diarySummarizerProvider and returned by diarySummarizer().
                    case 57:
                        return AppModule.INSTANCE.createDiaryGenerator((SettingsStore) component.settingsStoreProvider.get(), (DiaryRepository) component.diaryRepositoryProvider.get(),
                                (PersonaRepository) component.personaRepositoryProvider.get(), (ResolveLlmConfig) component.resolveLlmConfigProvider.get(),
                                (LlmGateway) component.llmGatewayProvider.get());
                    case 58:
                        return AppModule.INSTANCE.bindDiaryRepository(component.createDiaryRepositoryImpl());
                    // diaryGeneratorProvider holds ServiceAccess.resolve applied to the cached
                    // ChatComponent. Only DiaryViewModel reads it.
                    case 59:
                        return ServiceAccess.resolve((ChatComponent) component.chatComponentProvider.get());
                    case 60:
                        // Every get() of id 60 calls get() on 43 providers in turn, from
                        // stringProviderProvider to chatVectorMemoryProvider. The argument order must follow AppModule.createServiceContainer's
                        // parameters, and several neighbouring arguments share a type.
                        return SessionBuilder.createSession((StringProvider) component.stringProviderProvider.get(), (AssetProvider) component.assetProviderProvider.get(),
                                (DeviceContextProvider) component.deviceContextProviderProvider.get(), (ImageFileEncoder) component.imageFileEncoderProvider.get(),
                                (ImageTextExtractor) component.imageTextExtractorProvider.get(), (DateTimeFormatter2) component.dateTimeFormatter2Provider.get(),
                                (UuidProvider) component.uuidProviderProvider.get(), (ChatRepository) component.chatRepositoryProvider.get(),
                                (PersonaRepository) component.personaRepositoryProvider.get(), (DiaryRepository) component.diaryRepositoryProvider.get(),
                                (PersonaStateRepository) component.personaStateRepositoryProvider.get(), (MemoryCoreRepository) component.memoryCoreRepositoryProvider.get(),
                                (MemoryRepository) component.memoryRepositoryProvider.get(), (IntimacyEventRepository) component.intimacyEventRepositoryProvider.get(),
                                (TimelineRepository) component.timelineRepositoryProvider.get(), (GroupMetaRepository) component.groupMetaRepositoryProvider.get(),
                                (CreditService) component.creditServiceProvider.get(), (TraceRepository) component.traceRepositoryProvider.get(),
                                (PreferenceRepository) component.preferenceRepositoryProvider.get(), (UserBehaviorRepository) component.userBehaviorRepositoryProvider.get(),
                                (EventLogRepository) component.eventLogRepositoryProvider.get(), (SearchRepository) component.searchRepositoryProvider.get(),
                                (ReportRepository) component.reportRepositoryProvider.get(), (SettingsStore) component.settingsStoreProvider.get(),
                                (AuthSessionManager) component.authSessionManagerProvider.get(), (AuthTokenProvider) component.authTokenProviderProvider.get(),
                                (AccountLifecycle) component.accountLifecycleProvider.get(), (PhoneAuthBackend) component.phoneAuthBackendProvider.get(),
                                (FeatureCreditGate) component.featureCreditGateProvider.get(), (ContentSafetyChecker) component.contentSafetyCheckerProvider.get(),
                                (KeywordSafetyScanner) component.keywordSafetyScannerProvider.get(), (UnsafeContentRewriter) component.unsafeContentRewriterProvider.get(),
                                (ChatSkillProcessor) component.chatSkillProcessorProvider.get(),
                                (ReactiveSkillExecutor) component.reactiveSkillExecutorProvider.get(),
                                (VisionImageDescriber) component.visionImageDescriberProvider.get(), (NetworkErrorClassifier) component.networkErrorClassifierProvider.get(),
                                (LlmGateway) component.llmGatewayProvider.get(), (AccountFacade) component.accountFacadeProvider.get(),
                                (TextEmbedder) component.textEmbedderProvider.get(), (ChatVectorMemoryProvider) component.chatVectorMemoryProviderProvider.get(),
                                (ProviderDefaults) component.providerDefaultsProvider.get(), (IndexStore) component.indexStoreProvider.get(),
                                (ChatVectorMemory) component.chatVectorMemoryProvider.get());
                    case 61:
                        return AppModule.INSTANCE.provideDeviceContextProvider(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    case 62:
                        return AppModule.INSTANCE.provideImageFileEncoder(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    case 63:
                        return AppModule.INSTANCE.provideImageTextExtractor();
                    // DateTimeFormatter2 is ContentAdapter.resolve over the cached
                    // DateTimeFormatterImpl of id 65.
                    case 64:
                        return ContentAdapter.resolve((DateTimeFormatterImpl) component.dateTimeFormatterImplProvider.get());
                    case 65:
                        return new DateTimeFormatterImpl();
                    // UuidProvider is bindUuidProvider over the cached DefaultUuidProvider of id
                    // 67. TelemetryStore (id 101) and ChatComponent read it.
                    case 66:
                        return AppModule.INSTANCE.bindUuidProvider((DefaultUuidProvider) component.defaultUuidProviderProvider.get());
                    case 67:
                        return new DefaultUuidProvider();
                    case 68:
                        return AppModule.INSTANCE.bindChatRepository(component.createChatRepository2());
                    case 69:
                        return ServiceLocator2.resolve(component.createVectorSyncImpl());
                    // ChatVectorMemory (71) takes this same cached ChatVectorMemoryProvider, and
                    // VectorSyncImpl (69) receives both. All three therefore share one provider
                    // object.
                    case 70:
                        return AppModule.INSTANCE.provideChatVectorMemoryProvider(component.provideRemoteCallHandler());
                    case 71:
                        return AppModule.INSTANCE.provideChatVectorMemory((TextEmbedder) component.textEmbedderProvider.get(), (ChatVectorMemoryProvider) component.chatVectorMemoryProviderProvider.get(),
                                (IndexStore) component.indexStoreProvider.get());
                    case 72:
                        return AppModule.INSTANCE.bindIntimacyEventRepository(component.createIntimacyEventRepositoryImpl());
                    case 73:
                        return AppModule.INSTANCE.bindTimelineRepository(component.createTimelineRepositoryImpl());
                    case 74:
                        return AppModule.INSTANCE.bindGroupChatMetaRepository(component.createPageRepository());
                    // From here on, Impl fields and interface fields come in pairs: 75/76, 77/78,
                    // 80/81, 85/86, 87/88, 90/91, 92/93, 94/95 and 96/97. The Impl is cached under
                    // its own id, and the interface id applies an AppModule bind method to that
                    // cached Impl.
                    case 75:
                        return AppModule.INSTANCE.bindTraceRepository((TraceRepositoryImpl) component.traceRepositoryImplProvider.get());
                    case 76:
                        return new TraceRepositoryImpl(component.provideTraceDao());
                    case 77:
                        return AppModule.INSTANCE.bindPreferenceRepository((PreferenceRepositoryImpl) component.preferenceRepositoryImplProvider.get());
                    case 78:
                        return new PreferenceRepositoryImpl(component.providePreferenceDao());
                    case 79:
                        return AppModule.INSTANCE.bindUserBehaviorRepository(component.createUserBehaviorRepositoryImpl());
                    case 80:
                        return AppModule.INSTANCE.bindEventLogRepository((EventLogRepositoryImpl) component.eventLogRepositoryImplProvider.get());
                    // EventLogRepositoryImpl takes provideAlbumApi(), the same event-log DAO call
                    // that createPersonaStateRepository2 uses.
                    case 81:
                        return new EventLogRepositoryImpl(component.provideAlbumApi());
                    case 82:
                        return AppModule.INSTANCE.bindSearchRepository(component.createSearchRepositoryImpl());
                    // reportRepositoryProvider ends up holding bindWeeklyReportRepository over a
                    // WeeklyReportRepositoryImpl, which WeeklyReportViewModel and ChatComponent
                    // read.
                    case 83:
                        return AppModule.INSTANCE.bindWeeklyReportRepository(component.createWeeklyReportRepositoryImpl());
                    // Because CreditUsageRecorder (21) is among its inputs, the first
                    // ContentSafetyChecker get() can also build AccountHub and its dependencies.
                    case 84:
                        return AppModule.INSTANCE.provideContentSafetyChecker((SettingsStore) component.settingsStoreProvider.get(), (KeywordSafetyScanner) component.keywordSafetyScannerProvider.get(),
                                (AuthTokenProvider) component.authTokenProviderProvider.get(), (CreditUsageRecorder) component.creditUsageRecorderProvider.get());
                    case 85:
                        return AppModule.INSTANCE.bindKeywordSafetyScanner((KeywordSafetyScannerImpl) component.keywordSafetyScannerImplProvider.get());
                    case 86:
                        return new KeywordSafetyScannerImpl();
                    case 87:
                        return AppModule.INSTANCE.bindUnsafeContentRewriter((UnsafeContentRewriterImpl) component.unsafeContentRewriterImplProvider.get());
                    case 88:
                        return new UnsafeContentRewriterImpl((SecondaryRewriter) component.secondaryRewriterProvider.get());
                    case 89:
                        return new SecondaryRewriter((ContentSafetyChecker) component.contentSafetyCheckerProvider.get(), (LlmGateway) component.llmGatewayProvider.get());
                    case 90:
                        // Anything that takes ChatSkillProcessor receives AppModule.bindChatSkillProcessor applied to the
                        // object from chatSkillProcessorImplProvider, not a separately constructed
                        // processor.
                        return AppModule.INSTANCE.bindChatSkillProcessor((ChatSkillProcessorImpl) component.chatSkillProcessorImplProvider.get());
                    case 91:
                        return new ChatSkillProcessorImpl();
                    case 92:
                        return AppModule.INSTANCE.bindReactiveSkillExecutor((ReactiveSkillExecutorImpl) component.reactiveSkillExecutorImplProvider.get());
                    case 93:
                        // Each ReactiveSkillExecutorImpl built here gets its own new ExecuteReactiveToolCall. No
                        // provider field holds a ExecuteReactiveToolCall.
                        return new ReactiveSkillExecutorImpl(new ExecuteReactiveToolCall());
                    case 94:
                        return AppModule.INSTANCE.bindVisionImageDescriber((VisionImageDescriberImpl) component.visionImageDescriberImplProvider.get());
                    case 95:
                        return new VisionImageDescriberImpl();
                    case 96:
                        return AppModule.INSTANCE.bindNetworkErrorClassifier((NetworkErrorClassifierImpl) component.networkErrorClassifierImplProvider.get());
                    case 97:
                        return new NetworkErrorClassifierImpl();
                    // AccountFacade is bindCreditAccount over AccountHub. CreditGate (115) and
                    // ChatComponent read it.
                    case 98:
                        return AppModule.INSTANCE.bindCreditAccount((AccountHub) component.accountHubProvider.get());
                    case 99:
                        // Takes ApplicationContextModule_ProvideApplicationFactory.provideApplication(module) where most bindings take ApplicationContextModule_ProvideContextFactory.provideContext(module). View models
                        // BackupViewModel, ChatListViewModel and PersonaViewModel also take ApplicationContextModule_ProvideApplicationFactory.provideApplication.
                        return new AY0(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.module));
                    // Reached for any id from -99 to 99 that has no case. Integer division in
                    // get() sends, for example, -42 to this block, because -42 / 100 is 0 in Java.
                    default:
                        throw new AssertionError(id);
                }
            }

            /**
             * Covers ids 100 to 140, reached when id / 100 equals 1. Ids 141 to 199 fall to this
             * method's default.
             */
            public final Object createSecondBlock() {
                switch (id) {
                    // TelemetryStorage is bindTelemetryStorage over the cached TelemetryStore of
                    // id 101.
                    case 100:
                        return AppModule.INSTANCE.bindTelemetryStorage((TelemetryStore) component.telemetryStoreProvider.get());
                    case 101:
                        // Depends on uuidProviderProvider from the first block (id 66). The block split
                        // does not limit which bindings may depend on which.
                        return new TelemetryStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.module), (UuidProvider) component.uuidProviderProvider.get());
                    // statsSourceProvider holds ModelConverter.provideWeatherRepository applied to
                    // the cached UserStatsRepository (103), which reads the database and the
                    // Context.
                    case 102:
                        return ModelConverter.provideWeatherRepository((UserStatsRepository) component.userStatsRepositoryProvider.get());
                    case 103:
                        return new UserStatsRepository((AnaiDatabase) component.anaiDatabaseProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    // remoteClientProvider holds what AppModule.provideTelemetryUploader returns,
                    // and remoteClient() hands it out.
                    case 104:
                        return AppModule.INSTANCE.provideTelemetryUploader();
                    case 105:
                        return new RealNameManager((AuthManager) component.authManagerProvider.get(), (RealNameService) component.realNameServiceProvider.get());
                    // The cached RealNameService is shared by RealNameManager (105) and
                    // RealNameViewModel, so both talk to one instance.
                    case 106:
                        return AppModule.INSTANCE.provideRealNameService();
                    case 107:
                        return new CreditShortfallManager();
                    case 108:
                        return AppModule.INSTANCE.buildServiceBundle((ChatComponent) component.chatComponentProvider.get());
                    // CreditManager reads SettingsStore and the CreditService of id 11.
                    // AccountConsoleViewModel, MainViewModel and PersonaViewModel receive the
                    // cached result.
                    case 109:
                        return new CreditManager((SettingsStore) component.settingsStoreProvider.get(), (CreditService) component.creditServiceProvider.get());
                    // BackupManager reads the database, SettingsStore and ChatVectorMemory (71),
                    // so the first backup request also builds the vector memory chain.
                    case 110:
                        return new BackupManager((AnaiDatabase) component.anaiDatabaseProvider.get(),
                                (SettingsStore) component.settingsStoreProvider.get(), (ChatVectorMemory) component.chatVectorMemoryProvider.get());
                    case 111:
                        return AppModule.INSTANCE.provideResolveUserAlias();
                    case 112:
                        return AppModule.INSTANCE.provideResolveModelFlavor();
                    case 113:
                        return AppModule.INSTANCE.provideVisionModelChecker();
                    case 114:
                        return AppModule.INSTANCE.provideArchivePromptBuilder();
                    case 115:
                        return AppModule.INSTANCE.createCreditGate((StringProvider) component.stringProviderProvider.get(), (AccountFacade) component.accountFacadeProvider.get());
                    // CheckContentSafety is AppModule.provideContentSafetyCheck over the first
                    // ContentSafetyChecker (84), not over contentSafetyCheckerProvider2.
                    case 116:
                        return AppModule.INSTANCE.provideContentSafetyCheck((ContentSafetyChecker) component.contentSafetyCheckerProvider.get());
                    // ChatSkillRegistrar gathers eleven shared providers, among them
                    // DeviceSkillFactory (118), MemoryWriter (120) and ContentSafetyChecker (84).
                    // Only ChatViewModel receives it.
                    case 117:
                        return new ChatSkillRegistrar((AssetProvider) component.assetProviderProvider.get(),
                                (DeviceSkillFactory) component.deviceSkillFactoryProvider.get(),
                                (ChatVectorMemory) component.chatVectorMemoryProvider.get(), (TextEmbedder) component.textEmbedderProvider.get(),
                                (ContentSafetyChecker) component.contentSafetyCheckerProvider.get(), (FeatureCreditGate) component.featureCreditGateProvider.get(),
                                (ResolveLlmConfig) component.resolveLlmConfigProvider.get(), (LlmGateway) component.llmGatewayProvider.get(),
                                (MemoryWriter) component.memoryWriterProvider.get(), (SettingsStore) component.settingsStoreProvider.get(),
                                (StringProvider) component.stringProviderProvider.get());
                    case 118:
                        // Anything that takes DeviceSkillFactory receives AppModule.bindDeviceSkillFactory applied to the
                        // object from androidDeviceSkillFactoryProvider (id 119).
                        return AppModule.INSTANCE.bindDeviceSkillFactory((AndroidDeviceSkillFactory) component.androidDeviceSkillFactoryProvider.get());
                    case 119:
                        return new AndroidDeviceSkillFactory(ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    // memoryWriterProvider holds what provideRelationshipCommitUseCase returns
                    // from PersonaStateRepository, MemoryCoreRepository and CreditLocalService
                    // (121).
                    case 120:
                        return AppModule.INSTANCE.provideRelationshipCommitUseCase((PersonaStateRepository) component.personaStateRepositoryProvider.get(), (MemoryCoreRepository) component.memoryCoreRepositoryProvider.get(),
                                (CreditLocalService) component.creditLocalServiceProvider.get());
                    // CreditLocalService is bindRelationshipConfirmationRepository over a
                    // CreditLocalRepository. That repository reads the CreditDao that id 122 gets
                    // from provideRelationshipConfirmationDao.
                    case 121:
                        return AppModule.INSTANCE.bindRelationshipConfirmationRepository(component.createCreditLocalRepository());
                    case 122:
                        return AppModule.INSTANCE.provideRelationshipConfirmationDao((AnaiDatabase) component.anaiDatabaseProvider.get());
                    // recallContextBuilderProvider holds what AppModule.createSearchService
                    // returns from SearchRepository, UserAliasResolver and DateTimeFormatter2.
                    case 123:
                        return AppModule.INSTANCE.createSearchService((SearchRepository) component.searchRepositoryProvider.get(), (UserAliasResolver) component.userAliasResolverProvider.get(),
                                (DateTimeFormatter2) component.dateTimeFormatter2Provider.get());
                    // usageReminderProvider holds what AppModule.createConversationSummarizer
                    // returns from the six providers listed.
                    case 124:
                        return AppModule.INSTANCE.createConversationSummarizer((PersonaRepository) component.personaRepositoryProvider.get(), (ChatRepository) component.chatRepositoryProvider.get(),
                                (CoreIdentityPromptBuilder) component.coreIdentityPromptBuilderProvider.get(), (LlmConfigResolver) component.llmConfigResolverProvider.get(),
                                (UserAliasResolver) component.userAliasResolverProvider.get(), (LlmGateway) component.llmGatewayProvider.get());
                    case 125:
                        return AppModule.INSTANCE.provideCoreIdentityPromptBuilder();
                    case 126:
                        return AppModule.INSTANCE.createIntimacyUpdater((IntimacyEventRepository) component.intimacyEventRepositoryProvider.get(), (PersonaRepository) component.personaRepositoryProvider.get(),
                                (ChatRepository) component.chatRepositoryProvider.get(), (TimelineRepository) component.timelineRepositoryProvider.get(),
                                (StringProvider) component.stringProviderProvider.get());
                    case 127:
                        // Calls get() on 30 providers, including both skill interfaces, the
                        // profileRepositoryProvider placeholder and cityMapProvider (CityMap, not the MessageChannel of
                        // id 36).
                        return AppModule.INSTANCE.createAssistantService((StringProvider) component.stringProviderProvider.get(), (DeviceContextProvider) component.deviceContextProviderProvider.get(),
                                (ChatPromptBuilder) component.promptBuilderProvider.get(), (CoreIdentityPromptBuilder) component.coreIdentityPromptBuilderProvider.get(),
                                (SettingsStore) component.settingsStoreProvider.get(), (ChatRepository) component.chatRepositoryProvider.get(),
                                (MemoryRepository) component.memoryRepositoryProvider.get(), (DiaryRepository) component.diaryRepositoryProvider.get(),
                                (PersonaRepository) component.personaRepositoryProvider.get(), (PersonaStateRepository) component.personaStateRepositoryProvider.get(),
                                (MemoryCoreRepository) component.memoryCoreRepositoryProvider.get(), (IntimacyEventRepository) component.intimacyEventRepositoryProvider.get(),
                                (LlmConfigResolver) component.llmConfigResolverProvider.get(), (FeatureCreditGate) component.featureCreditGateProvider.get(),
                                (UserAliasResolver) component.userAliasResolverProvider.get(), (ModelFlavorResolver) component.modelFlavorResolverProvider.get(),
                                (PersonaGrowthSummary) component.personaGrowthSummaryProvider.get(), (ArchivePromptBuilder) component.archivePromptBuilderProvider.get(),
                                (CheckContentSafety) component.checkContentSafetyProvider.get(), (IntimacyUpdater) component.intimacyUpdaterProvider.get(),
                                (UserBehaviorTracker) component.userBehaviorTrackerProvider.get(),
                                (ChatSkillProcessor) component.chatSkillProcessorProvider.get(),
                                (ChatVectorMemory) component.chatVectorMemoryProvider.get(), (DateTimeFormatter2) component.dateTimeFormatter2Provider.get(),
                                (LlmGateway) component.llmGatewayProvider.get(),
                                (ReactiveSkillExecutor) component.reactiveSkillExecutorProvider.get(),
                                (ProfileRepository) component.profileRepositoryProvider.get(), (GoalCommandSender) component.goalCommandSenderProvider.get(),
                                (CityMap) component.cityMapProvider.get(), (CityRepository) component.cityRepositoryProvider.get());
                    case 128:
                        return AppModule.INSTANCE.createPromptBuilder((ChatRepository) component.chatRepositoryProvider.get(), (DiaryRepository) component.diaryRepositoryProvider.get(),
                                (PersonaStateRepository) component.personaStateRepositoryProvider.get(), (DeviceContextProvider) component.deviceContextProviderProvider.get());
                    // personaGrowthSummaryProvider holds what
                    // AppModule.createEvolutionContextBuilder returns from PersonaStateRepository
                    // alone.
                    case 129:
                        return AppModule.INSTANCE.createEvolutionContextBuilder((PersonaStateRepository) component.personaStateRepositoryProvider.get());
                    case 130:
                        return AppModule.INSTANCE.createUserBehaviorTracker((ChatRepository) component.chatRepositoryProvider.get(), (UserBehaviorRepository) component.userBehaviorRepositoryProvider.get());
                    // GoalCommandSender is ConfigUnwrapper.unwrapConfig over the cached
                    // DailyPlanner. Its first get() therefore pulls in DailyPlanner and, through
                    // it, the ProfileRepository placeholder.
                    case 131:
                        return ConfigUnwrapper.unwrapConfig((DailyPlanner) component.dailyPlannerProvider.get());
                    // CityMap is derived from CityRepository (43). ChatOrchestrator and
                    // SendMessagePipeline read it.
                    case 132:
                        return AppModule.INSTANCE.provideSuzhouRepository((CityRepository) component.cityRepositoryProvider.get());
                    case 133:
                        return AppModule.INSTANCE.provideChatDisplayFormatter((StringProvider) component.stringProviderProvider.get());
                    case 134:
                        // Calls get() on 40 providers. It takes cityEventPortProvider (CityEventPort, id 135), not
                        // creditGateProvider (CreditGate, id 115).
                        return AppModule.INSTANCE.createChatUseCase((StringProvider) component.stringProviderProvider.get(), (DeviceContextProvider) component.deviceContextProviderProvider.get(),
                                (ImageFileEncoder) component.imageFileEncoderProvider.get(), (ImageTextExtractor) component.imageTextExtractorProvider.get(),
                                (ChatPromptBuilder) component.promptBuilderProvider.get(), (CoreIdentityPromptBuilder) component.coreIdentityPromptBuilderProvider.get(),
                                (ChatRepository) component.chatRepositoryProvider.get(), (PersonaRepository) component.personaRepositoryProvider.get(),
                                (DiaryRepository) component.diaryRepositoryProvider.get(), (PersonaStateRepository) component.personaStateRepositoryProvider.get(),
                                (MemoryCoreRepository) component.memoryCoreRepositoryProvider.get(), (MemoryRepository) component.memoryRepositoryProvider.get(),
                                (IntimacyEventRepository) component.intimacyEventRepositoryProvider.get(), (SettingsStore) component.settingsStoreProvider.get(),
                                (LlmConfigResolver) component.llmConfigResolverProvider.get(), (UserAliasResolver) component.userAliasResolverProvider.get(),
                                (FeatureCreditGate) component.featureCreditGateProvider.get(), (FormatChatDisplayText) component.formatChatDisplayTextProvider.get(),
                                (IntimacyUpdater) component.intimacyUpdaterProvider.get(),
                                (ReactiveSkillExecutor) component.reactiveSkillExecutorProvider.get(),
                                (ModelFlavorResolver) component.modelFlavorResolverProvider.get(), (ModelCapabilities) component.modelCapabilitiesProvider.get(),
                                (ArchivePromptBuilder) component.archivePromptBuilderProvider.get(), (PersonaGrowthSummary) component.personaGrowthSummaryProvider.get(),
                                (CheckContentSafety) component.checkContentSafetyProvider.get(), (KeywordSafetyScanner) component.keywordSafetyScannerProvider.get(),
                                (UnsafeContentRewriter) component.unsafeContentRewriterProvider.get(),
                                (ChatSkillProcessor) component.chatSkillProcessorProvider.get(),
                                (ChatVectorMemory) component.chatVectorMemoryProvider.get(), (NetworkErrorClassifier) component.networkErrorClassifierProvider.get(),
                                (VisionImageDescriber) component.visionImageDescriberProvider.get(), (DateTimeFormatter2) component.dateTimeFormatter2Provider.get(),
                                (LlmGateway) component.llmGatewayProvider.get(), (MemoryWriter) component.memoryWriterProvider.get(),
                                (ProfileRepository) component.profileRepositoryProvider.get(), (GoalCommandSender) component.goalCommandSenderProvider.get(),
                                (CityMap) component.cityMapProvider.get(), (CityRepository) component.cityRepositoryProvider.get(),
                                (WeatherPort) component.weatherPortProvider.get(), (CityEventPort) component.cityEventPortProvider.get());
                    case 135:
                        return AppModule.INSTANCE.bindCityEventPort((CityEventPortImpl) component.cityEventPortImplProvider.get());
                    case 136:
                        return new CityEventPortImpl();
                    // Takes no argument. Only ChatViewModel receives the cached
                    // PersonaStreamManager.
                    case 137:
                        return new PersonaStreamManager();
                    // IrohTransport reads the same cached SyncSettings (40) as SyncManager and
                    // DevicesViewModel.
                    case 138:
                        return new IrohTransport(ApplicationContextModule_ProvideContextFactory.provideContext(component.module), (SyncSettings) component.syncSettingsProvider.get());
                    case 139:
                        return AppModule.INSTANCE.extractContentSafetyChecker((ChatComponent) component.chatComponentProvider.get());
                    case 140:
                        // Needs IrohTransport (id 138) and SyncManager (id 37), so building SyncForegroundTrigger also reaches through
                        // SyncManager into the ProfileRepository cycle.
                        return new SyncForegroundTrigger((IrohTransport) component.irohTransportProvider.get(), (SyncManager) component.syncManagerProvider.get(),
                                (GroupStore) component.groupStoreProvider.get(), (PairwiseKeyStore) component.pairwiseKeyStoreProvider.get());
                    // Reached for ids 141 to 199, the only ids that reach createSecondBlock
                    // without a matching case.
                    default:
                        throw new AssertionError(id);
                }
            }

            // Ids are split into blocks of one hundred bindings each
            @Override
            public Object get() {
                // Integer division picks the block. For example, id 57 gives 0 and goes to
                // createFirstBlock, id 123 gives 1 and goes to createSecondBlock, and id 205 gives
                // 2 and throws AssertionError here.
                int block = id / 100;
                if (block != 0) {
                    if (block != 1) {
                        throw new AssertionError(id);
                    }
                    return createSecondBlock();
                }
                return createFirstBlock();
            }
        }
    }

    /**
     * Holds a single provider (activityRetainedLifecycleProvider, id 0). Each activityComponentBuilder() call returns a new ActivityCBuilder
     * tied to this retained component and the shared AppComponentImpl.
     */
    public static final class ActivityRetainedCImpl extends HongLouGuDuApplication_HiltComponents.ActivityRetainedC {
        /**
         * Wrapped in DoubleCheck, so every getActivityRetainedLifecycle() call on one retained
         * component returns the same object. A different retained component uses its own
         * DoubleCheck.
         */
        public Provider activityRetainedLifecycleProvider;
        /**
         * Passed into activity builders so that every activity component made here points back to
         * this retained component.
         */
        public final ActivityRetainedCImpl activityRetainedCImpl = this;
        public final AppComponentImpl appComponentImpl;

        public ActivityRetainedCImpl(AppComponentImpl appComponentImpl, SavedStateHandleHolder savedStateRegistryOwner) {
            // Must be assigned before initialize runs, because initialize hands appComponentImpl
            // to the new SwitchingProvider.
            this.appComponentImpl = appComponentImpl;
            initialize(savedStateRegistryOwner);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each call returns a new builder. Only the two component references are shared, and
            // the Activity is supplied later through activity().
            return new ActivityCBuilder(appComponentImpl, activityRetainedCImpl);
        }

        public final void initialize(SavedStateHandleHolder savedStateRegistryOwner) {
            // The only provider this component owns. Everything else comes from the root's fields.
            activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, activityRetainedCImpl, 0));
        }

        /**
         * Only id 0 is valid here. That id returns ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle() without reading either component, and
         * any other id throws AssertionError.
         */
        public static final class SwitchingProvider implements Provider {
            public final AppComponentImpl component;
            public final ActivityRetainedCImpl retained;
            public final int id;

            public SwitchingProvider(AppComponentImpl component, ActivityRetainedCImpl retained, int id) {
                this.component = component;
                this.retained = retained;
                this.id = id;
            }

            @Override
            public Object get() {
                if (id != 0) {
                    throw new AssertionError(id);
                }
                return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * Its providers are plain SwitchingProviders without DoubleCheck.provider around them, so every get() runs a
     * constructor and returns a new view model. All view models from one instance share the
     * savedStateHandle it was built with.
     */
    public static final class ViewModelCImpl extends HongLouGuDuApplication_HiltComponents.ViewModelC {
        public Provider accountConsoleViewModelProvider;
        public Provider backupViewModelProvider;
        public Provider chatViewModelProvider;
        public Provider devicesViewModelProvider;
        public Provider diaryViewModelProvider;
        public Provider chatListViewModelProvider;
        public Provider groupChatViewModelProvider;
        public Provider mapViewModelProvider;
        public Provider dayTimelineViewModelProvider;
        public Provider herGoalsViewModelProvider;
        public Provider ledgerViewModelProvider;
        public Provider homeViewModelProvider;
        public Provider personaViewModel2Provider;
        public Provider mainViewModelProvider;
        public Provider mbtiViewModelProvider;
        public Provider memoryWallViewModelProvider;
        public Provider personaViewModelProvider;
        public Provider realNameViewModelProvider;
        public Provider settingsViewModelProvider;
        public Provider fortuneViewModelProvider;
        public Provider timelineViewModelProvider;
        public Provider weeklyReportViewModelProvider;
        /**
         * Passed to every view-model SwitchingProvider, so the cases can read savedStateHandle and
         * call createAgentWorkflowLauncher on this component.
         */
        public final ViewModelCImpl viewModelCImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;
        public final SavedStateHandle savedStateHandle;

        public ViewModelCImpl(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl,
                              SavedStateHandle handle, ViewModelLifecycle savedState) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            // Assigned before initialize, but the providers read it only when a view model is
            // built.
            this.savedStateHandle = handle;
            initialize(handle, savedState);
        }

        /**
         * Each key is paired with the provider of the same position in initialize: AccountConsoleViewModel with id 0,
         * BackupViewModel with id 1, and so on up to WeeklyReportViewModel with id 21. Each key string is the binary name of
         * the class that id constructs. Adding a view model means adding a field, an initialize
         * line, a case in get(), and an entry here, in ActivityCImpl.getViewModelKeys() and in both key classes.
         */
        @Override
        public Map getHiltViewModelMap() {
            return LazyClassKeyMap.of(MapBuilder.<String, Object>newMapBuilder(22).put(ViewModelClassKeys.AccountConsoleViewModel, accountConsoleViewModelProvider).put(ViewModelClassKeys.BackupViewModel, backupViewModelProvider)
                    .put(ViewModelClassKeys.ChatViewModel, chatViewModelProvider).put(ViewModelClassKeys.DevicesViewModel, devicesViewModelProvider)
                    .put(ViewModelClassKeys.DiaryViewModel, diaryViewModelProvider).put(ViewModelClassKeys.ChatListViewModel, chatListViewModelProvider)
                    .put(ViewModelClassKeys.GroupChatViewModel, groupChatViewModelProvider).put(ViewModelClassKeys.MapViewModel, mapViewModelProvider)
                    .put(ViewModelClassKeys.DayTimelineViewModel, dayTimelineViewModelProvider).put(ViewModelClassKeys.HerGoalsViewModel, herGoalsViewModelProvider)
                    .put(ViewModelClassKeys.LedgerViewModel, ledgerViewModelProvider).put(ViewModelClassKeys.HomeViewModel, homeViewModelProvider)
                    .put(ViewModelClassKeys.PersonaViewModel2, personaViewModel2Provider).put(ViewModelClassKeys.MainViewModel, mainViewModelProvider)
                    .put(ViewModelClassKeys.MbtiViewModel, mbtiViewModelProvider).put(ViewModelClassKeys.MemoryWallViewModel, memoryWallViewModelProvider)
                    .put(ViewModelClassKeys.PersonaViewModel, personaViewModelProvider).put(ViewModelClassKeys.RealNameViewModel, realNameViewModelProvider)
                    .put(ViewModelClassKeys.SettingsViewModel, settingsViewModelProvider).put(ViewModelClassKeys.FortuneViewModel, fortuneViewModelProvider)
                    .put(ViewModelClassKeys.TimelineViewModel, timelineViewModelProvider).put(ViewModelClassKeys.WeeklyReportViewModel, weeklyReportViewModelProvider).build());
        }

        @Override
        public Map getHiltViewModelAssistedMap() {
            // The assisted map is always empty, so no view model here is built with extra runtime
            // arguments.
            return Collections.emptyMap();
        }

        /**
         * Each field receives the id that matches its position in getHiltViewModelMap. Giving a
         * field the wrong id would make its key construct a different view model class.
         */
        public final void initialize(SavedStateHandle handle, ViewModelLifecycle savedState) {
            accountConsoleViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 0);
            backupViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 1);
            chatViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 2);
            devicesViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 3);
            diaryViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 4);
            chatListViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 5);
            groupChatViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 6);
            mapViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 7);
            dayTimelineViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 8);
            herGoalsViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 9);
            ledgerViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 10);
            homeViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 11);
            personaViewModel2Provider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 12);
            mainViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 13);
            mbtiViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 14);
            memoryWallViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 15);
            personaViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 16);
            realNameViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 17);
            settingsViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 18);
            fortuneViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 19);
            timelineViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 20);
            weeklyReportViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedCImpl, viewModelCImpl, 21);
        }

        /**
         * Builds a new AgentWorkflowLauncher on each call from ten shared providers. Only ChatViewModel (id 2) uses it, so each
         * ChatViewModel gets its own AgentWorkflowLauncher.
         */
        public final AgentWorkflowLauncher createAgentWorkflowLauncher() {
            return new AgentWorkflowLauncher((ChatRepository) appComponentImpl.chatRepositoryProvider.get(), (MemoryRepository) appComponentImpl.memoryRepositoryProvider.get(),
                    (DiaryRepository) appComponentImpl.diaryRepositoryProvider.get(), (PersonaStateRepository) appComponentImpl.personaStateRepositoryProvider.get(),
                    (SearchRepository) appComponentImpl.searchRepositoryProvider.get(), (UserAliasResolver) appComponentImpl.userAliasResolverProvider.get(),
                    (FeatureCreditGate) appComponentImpl.featureCreditGateProvider.get(), (ResolveLlmConfig) appComponentImpl.resolveLlmConfigProvider.get(),
                    (StringProvider) appComponentImpl.stringProviderProvider.get(), (SettingsStore) appComponentImpl.settingsStoreProvider.get());
        }

        /**
         * The id picks the view model, and each get() builds a new one. Shared services come from
         * the root's cached providers and the SavedStateHandle from this component.
         */
        public static final class SwitchingProvider implements Provider {
            public final AppComponentImpl component;
            public final ActivityRetainedCImpl retained;
            public final ViewModelCImpl viewModel;
            public final int id;

            public SwitchingProvider(AppComponentImpl component, ActivityRetainedCImpl retained,
                                     ViewModelCImpl viewModel, int id) {
                this.component = component;
                this.retained = retained;
                this.viewModel = viewModel;
                this.id = id;
            }

            @Override
            public Object get() {
                switch (id) {
                    case 0:
                        // Receives this component's savedStateHandle. AccountConsoleViewModel is the only view model
                        // here that also takes both creditManagerProvider and subscriptionManagerProvider together with
                        // accountHubProvider.
                        return new AccountConsoleViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.module), viewModel.savedStateHandle,
                                (CreditManager) component.creditManagerProvider.get(), (CreditService) component.creditServiceProvider.get(),
                                (AuthManager) component.authManagerProvider.get(), (PersonaRepository) component.personaRepositoryProvider.get(),
                                (SubscriptionManager) component.subscriptionManagerProvider.get(), (AccountHub) component.accountHubProvider.get());
                    // Takes the Application rather than the Context, plus the cached BackupManager
                    // (110) and SettingsStore.
                    case 1:
                        return new BackupViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.module), (BackupManager) component.backupManagerProvider.get(),
                                (SettingsStore) component.settingsStoreProvider.get());
                    case 2:
                        // The largest view model: 37 arguments. It takes the savedStateHandle last
                        // and its own AgentWorkflowLauncher from createAgentWorkflowLauncher().
                        return new ChatViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.module), (AuthTokenProvider) component.authTokenProviderProvider.get(),
                                (ChatRepository) component.chatRepositoryProvider.get(), (MemoryRepository) component.memoryRepositoryProvider.get(),
                                (PersonaRepository) component.personaRepositoryProvider.get(), (PersonaStateRepository) component.personaStateRepositoryProvider.get(),
                                (SettingsStore) component.settingsStoreProvider.get(), (MemoryCoreRepository) component.memoryCoreRepositoryProvider.get(),
                                (IntimacyEventRepository) component.intimacyEventRepositoryProvider.get(), (DailyPlanner) component.dailyPlannerProvider.get(),
                                (UserBehaviorRepository) component.userBehaviorRepositoryProvider.get(), (TimelineRepository) component.timelineRepositoryProvider.get(),
                                (LlmGateway) component.llmGatewayProvider.get(), (ResolveLlmConfig) component.resolveLlmConfigProvider.get(),
                                (UserAliasResolver) component.userAliasResolverProvider.get(), (ModelFlavorResolver) component.modelFlavorResolverProvider.get(),
                                (ModelCapabilities) component.modelCapabilitiesProvider.get(), (ArchivePromptBuilder) component.archivePromptBuilderProvider.get(),
                                (FeatureCreditGate) component.featureCreditGateProvider.get(), (CreditGate) component.creditGateProvider.get(),
                                (CheckContentSafety) component.checkContentSafetyProvider.get(), viewModel.createAgentWorkflowLauncher(),
                                (ChatSkillRegistrar) component.chatSkillRegistrarProvider.get(), (RecallContextBuilder) component.recallContextBuilderProvider.get(),
                                (UsageReminder) component.usageReminderProvider.get(), (IntimacyUpdater) component.intimacyUpdaterProvider.get(),
                                (ChatOrchestrator) component.chatOrchestratorProvider.get(), (PersonaGrowthSummary) component.personaGrowthSummaryProvider.get(),
                                (FormatChatDisplayText) component.formatChatDisplayTextProvider.get(), (SecondaryRewriter) component.secondaryRewriterProvider.get(),
                                (AccountHub) component.accountHubProvider.get(), (SendMessagePipeline) component.sendMessagePipelineProvider.get(),
                                (AuthManager) component.authManagerProvider.get(), (MemoryWriter) component.memoryWriterProvider.get(),
                                (CreditLocalService) component.creditLocalServiceProvider.get(), (PersonaStreamManager) component.personaStreamManagerProvider.get(),
                                viewModel.savedStateHandle);
                    // Takes no SavedStateHandle. Every argument is a cached sync-related object:
                    // GroupStore, PairwiseKeyStore, SyncSettings, IrohTransport, SyncManager and
                    // Identity.
                    case 3:
                        return new DevicesViewModel((GroupStore) component.groupStoreProvider.get(), (PairwiseKeyStore) component.pairwiseKeyStoreProvider.get(),
                                (SyncSettings) component.syncSettingsProvider.get(), (IrohTransport) component.irohTransportProvider.get(),
                                (SyncManager) component.syncManagerProvider.get(), (Identity) component.identityProvider.get());
                    case 4:
                        // Takes contentSafetyCheckerProvider2 (id 139), unlike the other view models that need ContentSafetyChecker,
                        // and diaryGeneratorProvider (id 59), which no other view model takes.
                        return new DiaryViewModel((DiaryRepository) component.diaryRepositoryProvider.get(), (ChatRepository) component.chatRepositoryProvider.get(),
                                (PersonaRepository) component.personaRepositoryProvider.get(), (PersonaStateRepository) component.personaStateRepositoryProvider.get(),
                                (SettingsStore) component.settingsStoreProvider.get(), (SearchRepository) component.searchRepositoryProvider.get(),
                                ApplicationContextModule_ProvideContextFactory.provideContext(component.module), (ContentSafetyChecker) component.contentSafetyCheckerProvider2.get(),
                                (FeatureCreditGate) component.featureCreditGateProvider.get(), (ResolveLlmConfig) component.resolveLlmConfigProvider.get(),
                                (DiaryGenerator) component.diaryGeneratorProvider.get(), viewModel.savedStateHandle);
                    // Takes the Application rather than the Context, along with the chat, persona
                    // and group-meta repositories.
                    case 5:
                        return new ChatListViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.module), (ChatRepository) component.chatRepositoryProvider.get(),
                                (PersonaRepository) component.personaRepositoryProvider.get(), (GroupMetaRepository) component.groupMetaRepositoryProvider.get());
                    // Receives contentSafetyCheckerProvider (id 84), unlike DiaryViewModel, and
                    // takes the SavedStateHandle as its last argument.
                    case 6:
                        return new GroupChatViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.module), (ChatRepository) component.chatRepositoryProvider.get(),
                                (MemoryRepository) component.memoryRepositoryProvider.get(), (PersonaRepository) component.personaRepositoryProvider.get(),
                                (PersonaStateRepository) component.personaStateRepositoryProvider.get(), (GroupMetaRepository) component.groupMetaRepositoryProvider.get(),
                                (SettingsStore) component.settingsStoreProvider.get(), (MemoryCoreRepository) component.memoryCoreRepositoryProvider.get(),
                                (LlmGateway) component.llmGatewayProvider.get(), (ContentSafetyChecker) component.contentSafetyCheckerProvider.get(),
                                (FeatureCreditGate) component.featureCreditGateProvider.get(), (ResolveLlmConfig) component.resolveLlmConfigProvider.get(),
                                viewModel.savedStateHandle);
                    case 7:
                        // Ids 7 to 11 each call createProfileRepositoryImpl(), so these view models never share a
                        // ProfileRepositoryImpl, even with each other.
                        return new MapViewModel(viewModel.savedStateHandle, (DailyPlanner) component.dailyPlannerProvider.get(),
                                component.createProfileRepositoryImpl(), (AssetProvider) component.assetProviderProvider.get(),
                                (PersonaRepository) component.personaRepositoryProvider.get(), (PersonaSeedStore) component.personaSeedStoreProvider.get(),
                                (WeatherPort) component.weatherPortProvider.get());
                    // Like MapViewModel, it builds its own ProfileRepositoryImpl through
                    // createProfileRepositoryImpl(), while DailyPlanner stays the shared cached
                    // one.
                    case 8:
                        return new DayTimelineViewModel(viewModel.savedStateHandle, (DailyPlanner) component.dailyPlannerProvider.get(),
                                component.createProfileRepositoryImpl(), (CityRepository) component.cityRepositoryProvider.get(),
                                (PersonaRepository) component.personaRepositoryProvider.get());
                    case 9:
                        return new HerGoalsViewModel(viewModel.savedStateHandle, (DailyPlanner) component.dailyPlannerProvider.get(),
                                component.createProfileRepositoryImpl(), (PersonaRepository) component.personaRepositoryProvider.get());
                    case 10:
                        return new LedgerViewModel(viewModel.savedStateHandle, (DailyPlanner) component.dailyPlannerProvider.get(),
                                component.createProfileRepositoryImpl(), (PersonaRepository) component.personaRepositoryProvider.get());
                    case 11:
                        return new HomeViewModel(viewModel.savedStateHandle, (DailyPlanner) component.dailyPlannerProvider.get(),
                                component.createProfileRepositoryImpl(), (PersonaRepository) component.personaRepositoryProvider.get(),
                                (SettingsStore) component.settingsStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.module));
                    // Shares DailyPlanner with ids 7 to 11 but takes no ProfileRepositoryImpl.
                    case 12:
                        return new PersonaViewModel2(viewModel.savedStateHandle, (DailyPlanner) component.dailyPlannerProvider.get(),
                                (PersonaRepository) component.personaRepositoryProvider.get());
                    case 13:
                        // Takes syncForegroundTriggerProvider (id 140), which brings in IrohTransport and SyncManager. It also takes
                        // appUpdateStateProvider, whose AppUpdateState is constructed with no arguments.
                        return new MainViewModel((StringProvider) component.stringProviderProvider.get(), (AuthManager) component.authManagerProvider.get(),
                                (SubscriptionManager) component.subscriptionManagerProvider.get(), (CreditService) component.creditServiceProvider.get(),
                                (CreditManager) component.creditManagerProvider.get(), (AccountHub) component.accountHubProvider.get(),
                                (PersonaRepository) component.personaRepositoryProvider.get(), (SettingsStore) component.settingsStoreProvider.get(),
                                (AppUpdateState) component.appUpdateStateProvider.get(), (SyncForegroundTrigger) component.syncForegroundTriggerProvider.get());
                    case 14:
                        return new MbtiViewModel((PersonaRepository) component.personaRepositoryProvider.get(), (PersonaStateRepository) component.personaStateRepositoryProvider.get(),
                                (ChatRepository) component.chatRepositoryProvider.get(), (DiaryRepository) component.diaryRepositoryProvider.get(),
                                (SettingsStore) component.settingsStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.module),
                                viewModel.savedStateHandle, (LlmGateway) component.llmGatewayProvider.get(),
                                (FeatureCreditGate) component.featureCreditGateProvider.get(), (ResolveLlmConfig) component.resolveLlmConfigProvider.get());
                    // Takes no SavedStateHandle, only three cached repositories.
                    case 15:
                        return new MemoryWallViewModel((MemoryCoreRepository) component.memoryCoreRepositoryProvider.get(), (PersonaStateRepository) component.personaStateRepositoryProvider.get(),
                                (ChatRepository) component.chatRepositoryProvider.get());
                    // The only view model here that reads chatComponentProvider directly. Its
                    // KittenProvisioner (108) is derived from that same ChatComponent, and it
                    // takes the Application last.
                    case 16:
                        return new PersonaViewModel((PersonaRepository) component.personaRepositoryProvider.get(), (PersonaStateRepository) component.personaStateRepositoryProvider.get(),
                                (SettingsStore) component.settingsStoreProvider.get(), (AuthManager) component.authManagerProvider.get(),
                                (SubscriptionManager) component.subscriptionManagerProvider.get(), (CreditManager) component.creditManagerProvider.get(),
                                (LlmGateway) component.llmGatewayProvider.get(), (ContentSafetyChecker) component.contentSafetyCheckerProvider.get(),
                                (FeatureCreditGate) component.featureCreditGateProvider.get(), (ResolveLlmConfig) component.resolveLlmConfigProvider.get(),
                                (ChatComponent) component.chatComponentProvider.get(), (PersonaSeedStore) component.personaSeedStoreProvider.get(),
                                (PersonaSeedGenerator.PersonaDataSource) component.personaDataSourceProvider.get(), (KittenProvisioner) component.kittenProvisionerProvider.get(),
                                ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.module));
                    // Receives the cached RealNameService both directly and inside the cached
                    // RealNameManager, so the two refer to one service instance.
                    case 17:
                        return new RealNameViewModel((AuthManager) component.authManagerProvider.get(), (RealNameService) component.realNameServiceProvider.get(),
                                (RealNameManager) component.realNameManagerProvider.get());
                    case 18:
                        return new SettingsViewModel((SettingsStore) component.settingsStoreProvider.get(), (AuthTokenProvider) component.authTokenProviderProvider.get());
                    case 19:
                        return new FortuneViewModel((SettingsStore) component.settingsStoreProvider.get(), (PersonaRepository) component.personaRepositoryProvider.get(),
                                (PersonaStateRepository) component.personaStateRepositoryProvider.get(), (ChatRepository) component.chatRepositoryProvider.get(),
                                (MemoryRepository) component.memoryRepositoryProvider.get(), (DiaryRepository) component.diaryRepositoryProvider.get(),
                                (LlmGateway) component.llmGatewayProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.module),
                                viewModel.savedStateHandle, (SubscriptionManager) component.subscriptionManagerProvider.get(),
                                (FeatureCreditGate) component.featureCreditGateProvider.get(), (ResolveLlmConfig) component.resolveLlmConfigProvider.get());
                    // The smallest view model: one repository and the SavedStateHandle.
                    case 20:
                        return new TimelineViewModel((TimelineRepository) component.timelineRepositoryProvider.get(), viewModel.savedStateHandle);
                    // Reads reportRepositoryProvider (id 83), whose repository is built over the
                    // weekly-report DAO.
                    case 21:
                        return new WeeklyReportViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(component.module), (ReportRepository) component.reportRepositoryProvider.get(),
                                (ChatRepository) component.chatRepositoryProvider.get(), (PersonaStateRepository) component.personaStateRepositoryProvider.get(),
                                (PersonaRepository) component.personaRepositoryProvider.get(), (DiaryRepository) component.diaryRepositoryProvider.get(),
                                (SettingsStore) component.settingsStoreProvider.get(), (SubscriptionManager) component.subscriptionManagerProvider.get(),
                                (FeatureCreditGate) component.featureCreditGateProvider.get(), (ResolveLlmConfig) component.resolveLlmConfigProvider.get(),
                                (AccountHub) component.accountHubProvider.get(), (LlmGateway) component.llmGatewayProvider.get(),
                                viewModel.savedStateHandle);
                    // Any id outside 0 to 21 throws AssertionError.
                    default:
                        throw new AssertionError(id);
                }
            }
        }

        // Class-name keys of the view-model map
        public abstract static class ViewModelClassKeys {
            /**
             * The declaration order does not matter. LazyClassKeyMap looks entries up by a class's
             * name, so each string must equal the binary name of the view model class it stands
             * for. The fields are static and not final, so reassigning one would change the key
             * used by every later map.
             */
            public static String MainViewModel = "unnamed.MainViewModel";
            public static String WeeklyReportViewModel = "unnamed.WeeklyReportViewModel";
            public static String AccountConsoleViewModel = "unnamed.AccountConsoleViewModel";
            public static String FortuneViewModel = "unnamed.FortuneViewModel";
            public static String TimelineViewModel = "unnamed.TimelineViewModel";
            public static String DiaryViewModel = "unnamed.DiaryViewModel";
            public static String DevicesViewModel = "unnamed.DevicesViewModel";
            public static String PersonaViewModel2 = "unnamed.PersonaViewModel2";
            public static String RealNameViewModel = "unnamed.RealNameViewModel";
            public static String ChatListViewModel = "unnamed.ChatListViewModel";
            public static String MbtiViewModel = "unnamed.MbtiViewModel";
            public static String HerGoalsViewModel = "unnamed.HerGoalsViewModel";
            public static String PersonaViewModel = "unnamed.PersonaViewModel";
            public static String BackupViewModel = "unnamed.BackupViewModel";
            public static String MapViewModel = "unnamed.MapViewModel";
            public static String SettingsViewModel = "unnamed.SettingsViewModel";
            public static String ChatViewModel = "unnamed.ChatViewModel";
            public static String MemoryWallViewModel = "unnamed.MemoryWallViewModel";
            public static String GroupChatViewModel = "unnamed.GroupChatViewModel";
            public static String HomeViewModel = "unnamed.HomeViewModel";
            public static String DayTimelineViewModel = "unnamed.DayTimelineViewModel";
            public static String LedgerViewModel = "unnamed.LedgerViewModel";
        }
    }

    /**
     * Each instance is tied to one retained component. getHiltInternalFactoryFactory() and getViewModelComponentBuilder() hand out view-model builders
     * that carry that same retained component.
     */
    public static final class ActivityCImpl extends HongLouGuDuApplication_HiltComponents.ActivityC {
        public final ActivityCImpl activityCImpl = this;
        public final AppComponentImpl appComponentImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ActivityCImpl(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl,
                             Activity activity) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * Each call builds a new key map and a new ViewModelCBuilder, both tied to this activity's
         * retained component.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Pairs the key map from getViewModelKeys() with a new ViewModelCBuilder. Each call makes a fresh
            // builder and a fresh map.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(appComponentImpl, activityRetainedCImpl));
        }

        @Override
        public Map getViewModelKeys() {
            // Uses the same 22 names as ViewModelCImpl.getHiltViewModelMap(). Each name is paired with the provide() value
            // of its view model's key module (AccountConsoleViewModel_HiltModules for AccountConsoleViewModel, and so on). A name missing here
            // but present there, or the reverse, breaks the one-to-one pairing.
            return LazyClassKeyMap.of(MapBuilder.<String, Boolean>newMapBuilder(22).put(ActivityClassKeys.AccountConsoleViewModel, AccountConsoleViewModel_HiltModules.KeyModule.provide()).put(ActivityClassKeys.BackupViewModel, BackupViewModel_HiltModules.KeyModule.provide())
                    .put(ActivityClassKeys.ChatViewModel, ChatViewModel_HiltModules.KeyModule.provide()).put(ActivityClassKeys.DevicesViewModel, DevicesViewModel_HiltModules.KeyModule.provide())
                    .put(ActivityClassKeys.DiaryViewModel, DiaryViewModel_HiltModules.KeyModule.provide()).put(ActivityClassKeys.ChatListViewModel, ChatListViewModel_HiltModules.KeyModule.provide())
                    .put(ActivityClassKeys.GroupChatViewModel, GroupChatViewModel_HiltModules.KeyModule.provide()).put(ActivityClassKeys.MapViewModel, MapViewModel_HiltModules.KeyModule.provide())
                    .put(ActivityClassKeys.DayTimelineViewModel, DayTimelineViewModel_HiltModules.KeyModule.provide()).put(ActivityClassKeys.HerGoalsViewModel, HerGoalsViewModel_HiltModules.KeyModule.provide())
                    .put(ActivityClassKeys.LedgerViewModel, LedgerViewModel_HiltModules.KeyModule.provide()).put(ActivityClassKeys.HomeViewModel, HomeViewModel_HiltModules.KeyModule.provide())
                    .put(ActivityClassKeys.PersonaViewModel2, PersonaViewModel2_HiltModules.KeyModule.provide()).put(ActivityClassKeys.MainViewModel, MainViewModel_HiltModules.KeyModule.provide())
                    .put(ActivityClassKeys.MbtiViewModel, MbtiViewModel_HiltModules.KeyModule.provide()).put(ActivityClassKeys.MemoryWallViewModel, MemoryWallViewModel_HiltModules.KeyModule.provide())
                    .put(ActivityClassKeys.PersonaViewModel, PersonaViewModel_HiltModules.KeyModule.provide()).put(ActivityClassKeys.RealNameViewModel, RealNameViewModel_HiltModules.KeyModule.provide())
                    .put(ActivityClassKeys.SettingsViewModel, SettingsViewModel_HiltModules.KeyModule.provide()).put(ActivityClassKeys.FortuneViewModel, FortuneViewModel_HiltModules.KeyModule.provide())
                    .put(ActivityClassKeys.TimelineViewModel, TimelineViewModel_HiltModules.KeyModule.provide()).put(ActivityClassKeys.WeeklyReportViewModel, WeeklyReportViewModel_HiltModules.KeyModule.provide()).build());
        }

        @Override
        public void injectMainActivity(MainActivity activity) {
            // Discards the returned activity. The members have already been set on the object
            // passed in.
            injectMainActivity2(activity);
        }

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            // Returns a new builder on each call. Its view models will read the same root
            // providers as this activity.
            return new ViewModelCBuilder(appComponentImpl, activityRetainedCImpl);
        }

        /**
         * Sets six members of the activity through MainActivity_MembersInjector from the shared providers. Returns the same
         * activity it was given.
         */
        public final MainActivity injectMainActivity2(MainActivity activity) {
            // Each get() returns the root's cached instance, so the activity shares these objects
            // with every view model that reads the same providers. The KittenProvisioner line can
            // trigger the first build of ChatComponent (id 60).
            MainActivity_MembersInjector.injectSettingsStore(activity, (SettingsStore) appComponentImpl.settingsStoreProvider.get());
            MainActivity_MembersInjector.injectPersonaRepository(activity, (PersonaRepository) appComponentImpl.personaRepositoryProvider.get());
            MainActivity_MembersInjector.injectDefaultKittenProvisioner(activity, (KittenProvisioner) appComponentImpl.kittenProvisionerProvider.get());
            MainActivity_MembersInjector.injectAuthManager(activity, (AuthManager) appComponentImpl.authManagerProvider.get());
            MainActivity_MembersInjector.injectRealNameManager(activity, (RealNameManager) appComponentImpl.realNameManagerProvider.get());
            MainActivity_MembersInjector.injectCreditShortfallManager(activity, (CreditShortfallManager) appComponentImpl.creditShortfallManagerProvider.get());
            return activity;
        }

        // Class-name keys of the view-model key map
        public abstract static class ActivityClassKeys {
            /**
             * Each string must be identical to the ViewModelClassKeys string of the same name. The
             * key map and the provider map are matched through these texts.
             */
            public static String MemoryWallViewModel = "unnamed.MemoryWallViewModel";
            public static String GroupChatViewModel = "unnamed.GroupChatViewModel";
            public static String HerGoalsViewModel = "unnamed.HerGoalsViewModel";
            public static String DevicesViewModel = "unnamed.DevicesViewModel";
            public static String TimelineViewModel = "unnamed.TimelineViewModel";
            public static String ChatListViewModel = "unnamed.ChatListViewModel";
            public static String MbtiViewModel = "unnamed.MbtiViewModel";
            public static String RealNameViewModel = "unnamed.RealNameViewModel";
            public static String MapViewModel = "unnamed.MapViewModel";
            public static String MainViewModel = "unnamed.MainViewModel";
            public static String WeeklyReportViewModel = "unnamed.WeeklyReportViewModel";
            public static String AccountConsoleViewModel = "unnamed.AccountConsoleViewModel";
            public static String HomeViewModel = "unnamed.HomeViewModel";
            public static String SettingsViewModel = "unnamed.SettingsViewModel";
            public static String PersonaViewModel2 = "unnamed.PersonaViewModel2";
            public static String LedgerViewModel = "unnamed.LedgerViewModel";
            public static String PersonaViewModel = "unnamed.PersonaViewModel";
            public static String DayTimelineViewModel = "unnamed.DayTimelineViewModel";
            public static String FortuneViewModel = "unnamed.FortuneViewModel";
            public static String ChatViewModel = "unnamed.ChatViewModel";
            public static String BackupViewModel = "unnamed.BackupViewModel";
            public static String DiaryViewModel = "unnamed.DiaryViewModel";
        }
    }

    /**
     * handle and savedState stay null until savedStateHandle() and viewModelLifecycle() set them. build() passes them on as they
     * are, so call both first. Each build() makes a new ViewModelCImpl with its own providers.
     */
    public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        public SavedStateHandle handle;
        public ViewModelLifecycle savedState;
        public final AppComponentImpl appComponentImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ViewModelCBuilder(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public HongLouGuDuApplication_HiltComponents.ViewModelC build() {
            // Throws IllegalStateException naming SavedStateHandle if savedStateHandle() was never
            // called. The lifecycle check below runs only once the handle check passes.
            Preconditions.checkBuilderRequirement(handle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(savedState, ViewModelLifecycle.class);
            // The new component's providers are made here, but no view model is constructed until
            // a provider's get() runs.
            return new ViewModelCImpl(appComponentImpl, activityRetainedCImpl, handle, savedState);
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            // checkNotNull throws NullPointerException at once for a null handle. A second call
            // replaces the first handle.
            this.handle = (SavedStateHandle) Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle savedState) {
            // checkNotNull throws NullPointerException at once for a null lifecycle.
            this.savedState = (ViewModelLifecycle) Preconditions.checkNotNull(savedState);
            return this;
        }
    }

    /**
     * activity stays null until activity() sets it, and build() passes it on as it is. Each build() makes
     * a new ActivityCImpl.
     */
    public static final class ActivityCBuilder implements ActivityComponentBuilder {
        public Activity activity;
        public final AppComponentImpl appComponentImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ActivityCBuilder(AppComponentImpl appComponentImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.appComponentImpl = appComponentImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            // checkNotNull throws NullPointerException at once for a null activity. A later call
            // replaces the stored one.
            this.activity = (Activity) Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public HongLouGuDuApplication_HiltComponents.ActivityC build() {
            // Throws IllegalStateException naming Activity if activity() was never called.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(appComponentImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * savedStateRegistryOwner stays null until savedStateHandleHolder() sets it, and build() passes it on as it is.
     * Each build() makes a new ActivityRetainedCImpl with its own activityRetainedLifecycleProvider.
     */
    public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        public SavedStateHandleHolder savedStateRegistryOwner;
        public final AppComponentImpl appComponentImpl;

        public ActivityRetainedCBuilder(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public HongLouGuDuApplication_HiltComponents.ActivityRetainedC build() {
            // Throws IllegalStateException naming SavedStateHandleHolder if
            // savedStateHandleHolder() was never called.
            Preconditions.checkBuilderRequirement(savedStateRegistryOwner, SavedStateHandleHolder.class);
            return new ActivityRetainedCImpl(appComponentImpl, savedStateRegistryOwner);
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateRegistryOwner) {
            // checkNotNull throws NullPointerException at once for a null holder. A later call
            // replaces the stored one.
            this.savedStateRegistryOwner = (SavedStateHandleHolder) Preconditions.checkNotNull(savedStateRegistryOwner);
            return this;
        }
    }
}
