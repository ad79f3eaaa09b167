package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import chat.anai.app.domain.skill.ChatSkillProcessor;
import chat.anai.app.domain.skill.ReactiveSkillExecutor;

public abstract class SessionBuilder implements Factory {
   public static Session2 createSession(StringProvider stringProvider, FileSource fileSource, DeviceContextProvider deviceContextProvider, ImageProcessor imageProcessor, TimeProvider timeProvider,
      DateTimeFormatter2 dateTimeFormatter, UuidProvider uuidProvider, ChatRepository chatRepository, PersonaRepository personaRepository, DiaryRepository diaryRepository, PersonaStateRepository personaStateRepository,
      ChartDao chartDao, MemoryRepository memoryRepository, IntimacyEventRepository intimacyEventRepository, BillingService billingService, GroupMetaRepository groupMetaRepository, CreditService creditService,
      ModelCatalog modelCatalog, PromptRepository promptRepository, ConfigStore configStore, ProfileRepository profileRepository, RequestDispatcher requestDispatcher, ReportRepository reportRepository,
      SettingsStore settingsStore, SessionSettingsSource sessionSettingsSource, AuthTokenProvider authTokenProvider, SyncRepository syncRepository, VoiceService voiceService, FeatureCreditGate featureCreditGate,
      ContentSafetyChecker contentSafetyChecker, MoodProvider moodProvider, ToolRegistry toolRegistry, ChatSkillProcessor chatSkillProcessor, ReactiveSkillExecutor reactiveSkillExecutor, Translator translator,
      ScheduleProvider scheduleProvider, LlmGateway llmGateway, CreditRepository creditRepository, EmbeddingService embeddingService, ConversationStore conversationStore, StringResolver stringResolver,
      KeyValueStore keyValueStore, ChatVectorMemory chatVectorMemory
   ) {
      return (Session2)Preconditions.checkNotNullFromProvides(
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
