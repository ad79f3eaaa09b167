package chat.anai.app.domain.skill

import chat.anai.app.domain.skill.registry.HarvestContext
import chat.anai.app.domain.skill.registry.ManifestBackedSkill
import chat.anai.app.domain.skill.registry.PassiveSkill
import chat.anai.app.domain.skill.sdk.PromptLayer
import chat.anai.app.domain.skill.sdk.SkillManifest
import unnamed.FileSource
import unnamed.Memory
import unnamed.MemoryCoreRepository
import unnamed.MemoryFaculty
import unnamed.MemoryFormatter
import unnamed.Persona
import unnamed.TextEmbedder

/**
 * Memory skill — retrieves past memories via MemoryFaculty and formats them
 * into a system-prompt block for the LLM.
 *
 * The formatted output fills the {memoryContent} placeholder of the manifest's
 * prompt template.
 */
class MemorySkill(
    private val memoryStore: TextEmbedder? = null
) : PassiveSkill, ManifestBackedSkill {

    override val skillId: String = "memory"
    override val assetId: String = "chat.anai.memory"

    override var manifest: SkillManifest? = null

    var memories: List<Memory> = emptyList()
        private set

    override fun isAvailableFor(persona: Persona): Boolean = true

    override fun buildLabel(persona: Persona, alias: String): String = buildPrompt(persona, alias, "")

    override fun buildPrompt(persona: Persona, alias: String, modelFlavor: String): String {
        val content = if (memories.isNotEmpty()) {
            // Only the first 90 entries by list order are offered to the formatter.
            MemoryFormatter.format(memories, limit = 90)
        } else ""

        val template = manifest?.buildPrompt(alias, PromptLayer.CORE, modelFlavor)
        // With no manifest or a blank template, the formatted memories are returned bare.
        return if (template.isNullOrBlank()) {
            content
        } else {
            // "{memoryContent}" is replaced first, so any "{alias}" inside memory text is replaced
            // by the alias too.
            template
                .replace("{memoryContent}", content)
                .replace("{alias}", alias)
                .trim()
        }
    }

    suspend fun prepare(personaId: String, repo: MemoryCoreRepository?, query: String, flavor: String) {
        // Clears the list so an earlier persona's memories never leak into this prompt.
        if (repo == null) {
            memories = emptyList()
            return
        }
        prepareInternal(personaId, repo, query, flavor)
    }

    /**
     * Multi-pass retrieval combining:
     *   1. Search for the query via MemoryFaculty.search (queries of at least 4 characters)
     *   2. Important personal facts and preferences
     *   3. Recalled memories
     *   4. Memories from the last 7 days, newest first
     *
     * Results are de-duplicated by memory id.
     */
    private suspend fun prepareInternal(
        personaId: String,
        repo: MemoryCoreRepository,
        query: String,
        flavor: String
    ) {
        // Each pass adds only ids not already seen, so earlier passes win. Priority is search
        // hits, then facts, then general recall, then recent items. A memory found twice keeps its
        // first position.
        val seenIds = mutableSetOf<String>()
        val result = mutableListOf<Memory>()

        // 1. Query search via MemoryFaculty
        if (query.length >= 4) {
            // Queries shorter than 4 characters skip search entirely.
            val searchResults = MemoryFaculty.search(
                be = repo,
                personaId = personaId,
                query = query,
                limit = 8,
                embedder = memoryStore
            )
            for (m in searchResults) {
                if (seenIds.add(m.id)) result.add(m)
            }
        }

        // 1b. Important personal facts — always include (via MemoryFaculty.recall)
        val allPersonalFacts = MemoryFaculty.recall(
            be = repo,
            query = personaId,
            tags = emptyList(),
            limit = 20
        ).filter { it.type == "personal_fact" || it.type == "preference" }
            .filter { it.importance >= 0.7f }
            .take(3)

        // Only facts and preferences among the first 20 recalled, with importance of at least 0.7,
        // are kept, and at most 3 of them.
        for (m in allPersonalFacts) {
            if (seenIds.add(m.id)) result.add(m)
        }

        // 2. Recalled memories (via MemoryFaculty.recall)
        val allMemories = MemoryFaculty.recall(
            be = repo,
            query = personaId,
            limit = 100
        )
        for (m in allMemories) {
            if (seenIds.add(m.id)) result.add(m)
        }

        // 3. Recent memories (last 7 days) — direct MemoryCoreRepository access
        val cutoff = System.currentTimeMillis() - (7L * 24 * 60 * 60 * 1000)
        // The cutoff is 7 days back, 604,800,000 ms. Every memory is loaded, then at most the 40
        // newest within that window are kept.
        val allDirect = repo.findByPersona(personaId)
        val recentTurns = allDirect
            .filter { it.timestamp >= cutoff }
            .sortedByDescending { it.timestamp }
            .take(40)

        for (m in recentTurns) {
            if (seenIds.add(m.id)) result.add(m)
        }

        // The list is swapped in only after every pass finishes, so buildPrompt keeps seeing the
        // previous list until then. The result can hold up to 151 entries (8 + 3 + 100 + 40).
        memories = result
    }

    override fun loadAssets(assets: FileSource) {
        super<ManifestBackedSkill>.loadAssets(assets)
    }

    /**
     * Passive no-op — memories are loaded through [prepare].
     */
    override suspend fun runPassive(context: HarvestContext) {}
}
