package unnamed

import chat.anai.app.domain.skill.ArchiveSkill
import chat.anai.app.domain.skill.BrowserSkill
import chat.anai.app.domain.skill.DeviceSkillFactory
import chat.anai.app.domain.skill.IntimacySkill
import chat.anai.app.domain.skill.MemoryRecallSkill
import chat.anai.app.domain.skill.MemorySkill
import chat.anai.app.domain.skill.ProactiveThinkingSkill
import chat.anai.app.domain.skill.registry.ManifestBackedSkill
import chat.anai.app.domain.skill.registry.ReactiveSkill
import chat.anai.app.domain.skill.registry.SharedSkillRegistry
import chat.anai.app.domain.skill.registry.Skill
import chat.anai.app.domain.skill.registry.SkillRegistry
import chat.anai.app.domain.skill.shared.SharedArchiveToolSkill

/**
 * Registers the chat's code skills (memory, archive, intimacy, memory recall, browser, device,
 * archive tools, proactive thinking) with [SkillRegistry] when it is built, loading each
 * manifest-backed skill's manifest from the assets first. The reactive ones also go into
 * [SharedSkillRegistry], which runs the agent workflow's device tools and lists the shared chat
 * processor's tools. The asset skills come from SkillLoader.registerAll; the agent workflow skill
 * from AgentWorkflowLauncher.
 */
class ChatSkillRegistrar(
    private val assetProvider: AssetProvider,
    private val deviceSkillFactory: DeviceSkillFactory,
    private val chatVectorMemory: ChatVectorMemory,
    private val embeddingService: TextEmbedder,
    private val contentSafetyChecker: ContentSafetyChecker,
    private val featureCreditGate: FeatureCreditGate,
    private val resolveLlmConfig: ResolveLlmConfig,
    private val llmGateway: LlmGateway,
    private val relationshipCommitUseCase: MemoryWriter,
    private val settingsStore: SettingsStore,
    private val stringProvider: StringProvider,
) {
    init {
        registerAll()
    }

    /** Registers every code skill; a skill registered again replaces the earlier one with its id. */
    fun registerAll() {
        val skills: List<Skill> = listOf(
            MemorySkill(embeddingService),
            ArchiveSkill(contentSafetyChecker, relationshipCommitUseCase),
            IntimacySkill(),
            MemoryRecallSkill(chatVectorMemory),
            BrowserSkill(featureCreditGate, resolveLlmConfig, settingsStore, stringProvider),
            deviceSkillFactory.create(),
            SharedArchiveToolSkill(),
            ProactiveThinkingSkill(),
        )
        for (skill in skills) {
            if (skill is ManifestBackedSkill) skill.loadAssets(assetProvider)
            SkillRegistry.registerSkill(skill)
            if (skill is ReactiveSkill) SharedSkillRegistry.INSTANCE.register(skill)
        }
    }
}
