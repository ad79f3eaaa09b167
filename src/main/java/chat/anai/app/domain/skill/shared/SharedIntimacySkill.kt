/*
 * Supplies the intimacy section of the chat prompt and credits a persona after a reply. The prompt
 * comes from the manifest template with its placeholders filled, or from IntimacyPrompts when no
 * usable template exists. harvest records an optional event and passes the reply's credits to the
 * persona repository.
 */
package chat.anai.app.domain.skill.shared

import chat.anai.app.domain.skill.SkillHarvestContext
import chat.anai.app.domain.skill.sdk.PromptLayer
import chat.anai.app.domain.skill.sdk.SkillManifest
import java.util.concurrent.CancellationException
import unnamed.AppLogger
import unnamed.IntimacyEvent
import unnamed.IntimacyPrompts
import unnamed.Persona

class SharedIntimacySkill {
    val skillName: String = "intimacy"

    val lookupScope: String = "chat.anai.intimacy"

    var manifest: SkillManifest? = null

    fun buildPrompt(
        persona: Persona,
        alias: String,
        modelFlavor: String,
    ): String {
        val content = IntimacyPrompts.contentFor(persona.intimacyScore, alias)
        // Blank content yields an empty section, which the processor then drops from the combined
        // prompt.
        if (content.isBlank()) return ""
        val m = manifest
        if (m != null) {
            val prompt = m.buildPrompt(alias, PromptLayer.CORE, modelFlavor)
            if (prompt.isNotBlank()) {
                return prompt
                    .replace("{intimacyContent}", content)
                    .replace("{alias}", alias)
                    .trim()
            }
        }
        // Reached when manifest is null or its template is blank.
        return IntimacyPrompts.fallbackPrompt(persona.intimacyScore, alias)
    }

    suspend fun harvest(context: SkillHarvestContext) {
        val credits = context.llmCredits
        // Zero or negative credits leave the persona untouched.
        if (credits <= 0) return
        val reply = context.reply
        try {
            // The event log is optional; the persona is credited either way.
            context.intimacyEventRepository?.process(
                IntimacyEvent(
                    0L,
                    context.personaId,
                    "ai_reply",
                    reply.take(50),
                    credits,
                    System.currentTimeMillis(),
                ),
            )
            context.personaRepo.loadPage(context.personaId, credits)
            AppLogger.debug("Demo-SharedIntimacySkill", "LLM credits intimacy +$credits")
        } catch (e: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation still stops the caller. Other
            // failures are only logged, so an event may be stored even though the persona update
            // failed.
            throw e
        } catch (e: Exception) {
            AppLogger.warn("Demo-SharedIntimacySkill", "Harvest failed: ${e.message}")
        }
    }
}
