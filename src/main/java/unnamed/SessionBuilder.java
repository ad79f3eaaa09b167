/*
 * Supplies the chat component for Dagger. createSession hands all its dependencies, in the same
 * order, to AppModule.INSTANCE.createServiceContainer and returns the result cast to
 * ChatComponent. Preconditions.checkNotNullFromProvides makes a null return from that provider
 * method fail at once with an exception, so null is never injected.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import chat.anai.app.domain.skill.ChatSkillProcessor;
import chat.anai.app.domain.skill.ReactiveSkillExecutor;

public abstract class SessionBuilder implements Factory {
   /**
    * Arguments pass by position, and several parameter names differ from their types: timeProvider
    * is an ImageTextExtractor, billingService a TimelineRepository and chartDao a
    * MemoryCoreRepository. Go by the type when matching an argument to its slot. If
    * createServiceContainer's parameter order changes, this list must change with it. Because
    * every parameter here has a distinct type, swapping two arguments fails to compile.
    */
   public static ChatComponent createSession(StringProvider stringProvider, AssetProvider fileSource, DeviceContextProvider deviceContextProvider, ImageFileEncoder imageProcessor, ImageTextExtractor timeProvider,
      DateTimeFormatter2 dateTimeFormatter, UuidProvider uuidProvider, ChatRepository chatRepository, PersonaRepository personaRepository, DiaryRepository diaryRepository, PersonaStateRepository personaStateRepository,
      MemoryCoreRepository chartDao, MemoryRepository memoryRepository, IntimacyEventRepository intimacyEventRepository, TimelineRepository billingService, GroupMetaRepository groupMetaRepository, CreditService creditService,
      TraceRepository modelCatalog, PreferenceRepository promptRepository, UserBehaviorRepository configStore, EventLogRepository profileRepository, SearchRepository requestDispatcher, ReportRepository reportRepository,
      SettingsStore settingsStore, AuthSessionManager sessionSettingsSource, AuthTokenProvider authTokenProvider, AccountLifecycle syncRepository, PhoneAuthBackend voiceService, FeatureCreditGate featureCreditGate,
      ContentSafetyChecker contentSafetyChecker, KeywordSafetyScanner moodProvider, UnsafeContentRewriter toolRegistry, ChatSkillProcessor chatSkillProcessor, ReactiveSkillExecutor reactiveSkillExecutor, VisionImageDescriber translator,
      NetworkErrorClassifier scheduleProvider, LlmGateway llmGateway, AccountFacade creditRepository, TextEmbedder embeddingService, ChatVectorMemoryProvider conversationStore, ProviderDefaults stringResolver,
      IndexStore keyValueStore, ChatVectorMemory chatVectorMemory
   ) {
      // The cast expects createServiceContainer's result to be a ChatComponent; any other runtime
      // type throws ClassCastException here, after the null check.
      return (ChatComponent)Preconditions.checkNotNullFromProvides(
         AppModule.INSTANCE
            .createServiceContainer(
               stringProvider,
               fileSource,
               deviceContextProvider,
               imageProcessor,
               timeProvider,
               dateTimeFormatter,
               uuidProvider,
               chatRepository,
               personaRepository,
               diaryRepository,
               personaStateRepository,
               chartDao,
               memoryRepository,
               intimacyEventRepository,
               billingService,
               groupMetaRepository,
               creditService,
               modelCatalog,
               promptRepository,
               configStore,
               profileRepository,
               requestDispatcher,
               reportRepository,
               settingsStore,
               sessionSettingsSource,
               authTokenProvider,
               syncRepository,
               voiceService,
               featureCreditGate,
               contentSafetyChecker,
               moodProvider,
               toolRegistry,
               chatSkillProcessor,
               reactiveSkillExecutor,
               translator,
               scheduleProvider,
               llmGateway,
               creditRepository,
               embeddingService,
               conversationStore,
               stringResolver,
               keyValueStore,
               chatVectorMemory
            )
      );
   }
}
