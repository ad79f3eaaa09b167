/*
 * Combines four skills behind the ChatSkillProcessor interface. Prompt building gathers each
 * skill's section, tool listing and tool-call resolution go to the shared registry singleton, and
 * the suspend hooks pass memory refresh, post-reply harvesting and archiving to the matching
 * skill. The memory skill keeps a cache that saveMemory fills and later prompt calls read, so a
 * prompt reflects the most recent saveMemory call.
 */
package chat.anai.app.domain.skill.shared

import chat.anai.app.domain.skill.ChatSkillProcessor
import chat.anai.app.domain.skill.ProactiveThinkingSkill
import chat.anai.app.domain.skill.SkillHarvestContext
import chat.anai.app.domain.skill.registry.SharedSkillRegistry
import chat.anai.app.domain.skill.sdk.PromptLayer
import unnamed.MemoryCoreRepository
import unnamed.Persona

class SharedChatSkillProcessor(
    private val memorySkill: SharedMemorySkill = SharedMemorySkill(),
    private val archiveSkill: SharedArchiveSkill,
    private val intimacySkill: SharedIntimacySkill = SharedIntimacySkill(),
    private val proactiveThinkingSkill: ProactiveThinkingSkill = ProactiveThinkingSkill(),
) : ChatSkillProcessor {
    override fun buildSkillPrompt(
        persona: Persona,
        alias: String,
        modelFlavor: String,
        layer: PromptLayer,
    ): String {
        return listOf(
            memorySkill.buildPrompt(persona, alias, modelFlavor),
            archiveSkill.buildPrompt(persona, alias, modelFlavor),
            intimacySkill.buildPrompt(persona, alias, modelFlavor),
            proactiveThinkingSkill.buildLabel(persona, alias),
        )
            .filter { it.isNotBlank() }
            .joinToString("\n\n")
    }

    override fun getMemoryPrompt(
        persona: Persona,
        alias: String,
        modelFlavor: String,
    ): String {
        // Returns only what the memory cache held after the last saveMemory, not a fresh lookup.
        return memorySkill.buildPrompt(persona, alias, modelFlavor)
    }

    override fun listSkills(
        persona: Persona,
        modelFlavor: String,
    ): List<*> {
        return SharedSkillRegistry.INSTANCE.collectTools(persona, modelFlavor)
    }

    override fun resolveToolCalls(
        toolCalls: List<*>,
    ): List<*> {
        return SharedSkillRegistry.INSTANCE.toSkillCalls(toolCalls)
    }

    override suspend fun saveMemory(
        personaId: String,
        memoryRepository: MemoryCoreRepository?,
        text: String,
        alias: String,
    ) {
        memorySkill.refresh(
            personaId = personaId,
            memoryRepository = memoryRepository,
            text = text,
            alias = alias,
        )
    }

    override suspend fun harvest(
        context: SkillHarvestContext,
    ) {
        // These run in sequence, so if flushing archive writes throws, the intimacy harvest is
        // skipped; intimacy failures are caught inside that skill.
        archiveSkill.flushToolWrites(context)
        intimacySkill.harvest(context)
    }

    override suspend fun archive(
        personaId: String,
    ) {
        archiveSkill.collectCandidates(personaId)
    }
}
