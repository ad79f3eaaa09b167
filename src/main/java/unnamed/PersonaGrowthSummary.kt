/*
 * Turns a persona's stored growth state and recent notable events into markdown-headed text, with
 * GrowthJournalFormatter calling back into formatTimestamp for each event line.
 */
package unnamed

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class PersonaGrowthSummary(val personaStateRepo: PersonaStateRepository) {
    /**
     * Gives local time as zero-padded "MM-dd HH:mm", for example 03-07 09:05; the year and seconds
     * are dropped.
     */
    fun formatTimestamp(epochMillis: Long): String { val dt = Instant.fromEpochMilliseconds(epochMillis).toLocalDateTime(TimeZone.currentSystemDefault()); return dt.monthNumber.toString().padStart(2, '0') + "-" + dt.dayOfMonth.toString().padStart(2, '0') + " " + dt.hour.toString().padStart(2, '0') + ":" + dt.minute.toString().padStart(2, '0') }

    /**
     * Yields "" when evolution is off, on any exception, or when both sections are blank;
     * otherwise it joins the sections with a blank line. The stage line is omitted at the first
     * intimacy level. A trait line needs raw text longer than two characters that is not "[]", and
     * forPrompt cleans that text. Only events of the notable types among the 20 most recent are
     * listed.
     */
    suspend fun buildGrowthContext(personaId: String, forPrompt: Boolean = true): String { return try { val persona = personaStateRepo.loadPersonaState(personaId); if (!persona.evolutionEnabled) return ""; val lines = mutableListOf<String>(); if (!persona.relationshipStage.isBlank() && persona.relationshipStage != IntimacyLevels.Level.entries[0].label) lines.add("关系阶段：" + persona.relationshipStage); lines.add("说话风格形式化程度：" + persona.formalityLevel + "（范围 " + persona.formalityMin + " ~ " + persona.formalityMax + "）"); val evolvedClean = if (forPrompt) PromptBuilder.INSTANCE.cleanText(persona.evolvedTraits) else persona.evolvedTraits; val immutableClean = if (forPrompt) PromptBuilder.INSTANCE.cleanText(persona.immutableTraits) else persona.immutableTraits; if (persona.evolvedTraits.length > 2 && persona.evolvedTraits != "[]") lines.add("已浮现特质：" + evolvedClean); if (persona.immutableTraits.length > 2 && persona.immutableTraits != "[]") lines.add("不可变特质（DNA）：" + immutableClean); val state = if (lines.isNotEmpty()) "## Your Growth State\n" + lines.joinToString("\n") else ""; val events = personaStateRepo.getRecentGrowthEvents(personaId, 20); val notables = events.filter { it.type in setOf("stage_change", "formality_drift", "trait_emergence", "milestone") }; val story = if (notables.isNotEmpty()) "## Your Growth Journey\n" + notables.joinToString("\n", transform = GrowthJournalFormatter(this)) else ""; listOf(state, story).filter { !it.isBlank() }.joinToString("\n\n") } catch (e: Exception) { "" } }
}
