/*
 * Builds an agent workflow skill for one persona and installs it in the shared SkillRegistry
 * singleton. The constructor only stores ten collaborators after rejecting nulls.
 * startAgentWorkflow combines them with the persona id, the resolved user alias and the persona
 * name into a new AgentWorkflowSkill, then drops whatever the registry holds under
 * "chat.anai.agent_workflow" and registers the new skill. Because the registry is global, each
 * call affects every caller that looks up skills there.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import chat.anai.app.domain.skill.AgentWorkflowSkill;
import chat.anai.app.domain.skill.registry.SkillRegistry;

/**
 * AgentWorkflowSkill を SkillRegistry に登録し直すヘルパー。
 */
public final class AgentWorkflowLauncher {

    public final ChatRepository chatRepository;
    public final MemoryRepository memoryRepository;
    public final DiaryRepository diaryRepository;
    public final PersonaStateRepository personaStateRepository;
    public final SearchRepository searchRepository;
    public final UserAliasResolver resolveUserAlias;
    public final FeatureCreditGate featureCreditGate;
    public final ResolveLlmConfig resolveLlmConfig;
    public final StringProvider stringProvider;
    public final SettingsStore settingsStore;

    public AgentWorkflowLauncher(ChatRepository chatRepo, MemoryRepository memoryRepo, DiaryRepository diaryRepo, PersonaStateRepository personaStateRepo, SearchRepository searchRepository, UserAliasResolver resolveUserAlias, FeatureCreditGate featureCreditGate, ResolveLlmConfig resolveLlmConfig, StringProvider stringProvider, SettingsStore settingsStore) {
        // Each check fails at construction with the parameter's name in the message, so messages
        // say "chatRepo" or "memoryRepo" even though the fields are chatRepository and
        // memoryRepository.
        Intrinsics.checkNotNullParameter(chatRepo, "chatRepo");
        Intrinsics.checkNotNullParameter(memoryRepo, "memoryRepo");
        Intrinsics.checkNotNullParameter(diaryRepo, "diaryRepo");
        Intrinsics.checkNotNullParameter(personaStateRepo, "personaStateRepo");
        Intrinsics.checkNotNullParameter(searchRepository, "searchRepository");
        Intrinsics.checkNotNullParameter(resolveUserAlias, "resolveUserAlias");
        Intrinsics.checkNotNullParameter(featureCreditGate, "featureCreditGate");
        Intrinsics.checkNotNullParameter(resolveLlmConfig, "resolveLlmConfig");
        Intrinsics.checkNotNullParameter(stringProvider, "stringProvider");
        Intrinsics.checkNotNullParameter(settingsStore, "settingsStore");
        this.chatRepository = chatRepo;
        this.memoryRepository = memoryRepo;
        this.diaryRepository = diaryRepo;
        this.personaStateRepository = personaStateRepo;
        this.searchRepository = searchRepository;
        this.resolveUserAlias = resolveUserAlias;
        this.featureCreditGate = featureCreditGate;
        this.resolveLlmConfig = resolveLlmConfig;
        this.stringProvider = stringProvider;
        this.settingsStore = settingsStore;
    }

    public final void startAgentWorkflow(String personaId, Persona persona) {
        Intrinsics.checkNotNullParameter(personaId, "personaId");
        Intrinsics.checkNotNullParameter(persona, "persona");
        // A fresh skill instance is built on every call, so nothing held by a previously
        // registered skill carries over; the alias is resolved with null as the second argument.
        AgentWorkflowSkill workflowSkill = new AgentWorkflowSkill(this.chatRepository, this.memoryRepository, this.diaryRepository, this.personaStateRepository, personaId, this.resolveUserAlias.resolve(persona, null), persona.getName(), this.searchRepository, this.stringProvider, this.featureCreditGate, this.resolveLlmConfig, this.settingsStore);
        // Removal runs before registration; if the new skill uses this same id, it ends up the
        // only entry registered under it rather than sitting beside an older one.
        SkillRegistry.INSTANCE.unregisterSkill("chat.anai.agent_workflow");
        SkillRegistry.INSTANCE.registerSkill(workflowSkill);
    }
}
