/*
 * Gathers memories relevant to the latest user text into an in-memory cache, then renders that
 * cache into the memory section of the chat prompt. refresh must run before buildPrompt for
 * current results; before that, or after a refresh with a null repository, the section holds no
 * memories. Candidates come from four sources, merged in priority order and deduplicated by id.
 */
package chat.anai.app.domain.skill.shared

import chat.anai.app.domain.skill.sdk.PromptLayer
import chat.anai.app.domain.skill.sdk.SkillManifest
import unnamed.WallClock
import unnamed.Memory
import unnamed.MemoryCoreRepository
import unnamed.MemoryFaculty
import unnamed.MemoryFormatter
import unnamed.Persona
import unnamed.TextEmbedder

class SharedMemorySkill(
    private val repository: TextEmbedder? = null,
) {
    val skillName: String = "memory"

    val lookupScope: String = "chat.anai.memory"

    var manifest: SkillManifest? = null

    /**
     * Replaced whole at the end of each refresh, so a refresh that throws leaves the previous list
     * in place.
     */
    private var cachedMemories: List<Memory> = emptyList()

    fun buildPrompt(
        persona: Persona,
        alias: String,
        modelFlavor: String,
    ): String {
        // At most 20 memories are formatted, whatever number the refresh collected.
        val content = if (cachedMemories.isNotEmpty()) {
            MemoryFormatter.format(
                memories = cachedMemories,
                limit = 20,
            )
        } else {
            ""
        }
        val m = manifest
        if (m != null) {
            val prompt = m.buildPrompt(alias, PromptLayer.CORE, modelFlavor)
            if (prompt.isNotBlank()) {
                return prompt
                    .replace("{memoryContent}", content)
                    .replace("{alias}", alias)
                    .trim()
            }
        }
        return content
    }

    suspend fun refresh(
        personaId: String,
        memoryRepository: MemoryCoreRepository?,
        text: String,
        alias: String,
    ) {
        if (memoryRepository == null) {
            // Clears the cache so the next prompt does not render memories from an earlier
            // refresh.
            cachedMemories = emptyList()
            return
        }
        prepareInternal(personaId, memoryRepository, text, alias)
    }

    private suspend fun prepareInternal(
        personaId: String,
        memoryRepository: MemoryCoreRepository,
        text: String,
        alias: String,
    ) {
        val candidates = mutableListOf<Memory>()
        // seenIds keeps the first occurrence of each id, so earlier sources win. A memory returned
        // by both the search and the recent scan stays at its search position.
        val seenIds = mutableSetOf<String>()

        // Semantic search only for texts long enough to be meaningful
        if (text.length >= 4) {
            MemoryFaculty.search(
                be = memoryRepository,
                personaId = personaId,
                query = text,
                limit = 8,
                embedder = repository,
            ).forEach { if (seenIds.add(it.id)) candidates.add(it) }
        }

        // Important personal facts and preferences
        val core = MemoryFaculty.recall(memoryRepository, personaId, emptyList(), limit = 20)
        // Of the recalled core memories, up to three personal facts or preferences with importance
        // of at least 0.7 are kept; one at 0.69 is skipped.
        core.filter {
            (it.type == "personal_fact" || it.type == "preference") &&
                it.importance >= 0.7f
        }.take(3).forEach { if (seenIds.add(it.id)) candidates.add(it) }

        MemoryFaculty.recall(memoryRepository, personaId, limit = 100)
            .forEach { if (seenIds.add(it.id)) candidates.add(it) }

        // One week in milliseconds
        val sevenDaysAgo = WallClock.now() - 604800000L
        val recentRaw = memoryRepository.findByPersona(personaId)
        // Adds up to 40 memories from the last seven days, newest first.
        recentRaw.filter { it.timestamp >= sevenDaysAgo }
            .sortedByDescending { it.timestamp }
            .take(40)
            .forEach { if (seenIds.add(it.id)) candidates.add(it) }

        cachedMemories = candidates
    }
}
