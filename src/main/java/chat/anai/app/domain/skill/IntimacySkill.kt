/*
 * Passive skill run after a reply. When the attempt count is positive, it records an IntimacyEvent
 * holding the first 50 characters of the reply and that count, then calls loadPage on the persona
 * repository with the same count. It also builds the intimacy section of the prompt from the
 * persona's score. It prefers the manifest's CORE template and otherwise uses the fallback from
 * IntimacyPrompts.
 */
package chat.anai.app.domain.skill

import chat.anai.app.domain.skill.registry.HarvestContext
import chat.anai.app.domain.skill.registry.ManifestBackedSkill
import chat.anai.app.domain.skill.registry.PassiveSkill
import chat.anai.app.domain.skill.sdk.PromptLayer
import chat.anai.app.domain.skill.sdk.SkillManifest
import java.util.concurrent.CancellationException
import unnamed.IntimacyEvent
import unnamed.IntimacyPrompts
import unnamed.AppLogger
import unnamed.Persona

/**
 * 亲密度技能 — 被动触发：每次 AI 回复后记录事件并累加亲密度
 */
class IntimacySkill : PassiveSkill, ManifestBackedSkill {

    override var manifest: SkillManifest? = null

    private val name = "intimacy"
    override val skillId: String get() = name

    private val id = "chat.anai.intimacy"
    override val assetId: String get() = id

    override suspend fun runPassive(context: HarvestContext) {
        val attempt = context.attempt
        // A zero or negative attempt records no event and makes no repository call.
        if (attempt <= 0) return
        val replyText = context.reply
        try {
            // With no toolSet the event is skipped, but loadPage below still runs; every event
            // gets the fixed 0L id and the "ai_reply" type.
            context.toolSet?.process(IntimacyEvent(
                0L,
                context.personaId,
                "ai_reply",
                replyText.take(50),
                attempt,
                System.currentTimeMillis()
            ))
            context.personaRepo.loadPage(context.personaId, attempt)
            AppLogger.info("Xingang-IntimacySkill", "LLM credits intimacy +$attempt")
        } catch (e: CancellationException) { throw e } catch (e: Exception) {
            // Cancellation is rethrown just above so coroutine cancellation still propagates; any
            // other failure is only logged and the caller carries on.
            AppLogger.warn("Xingang-IntimacySkill", "Harvest failed: ${e.message}")
        }
    }

    override fun buildLabel(persona: Persona, alias: String): String =
        buildPrompt(persona, alias, "")

    override fun buildPrompt(persona: Persona, alias: String, modelFlavor: String): String {
        val score = persona.intimacyScore
        val content = IntimacyPrompts.contentFor(score, alias)
        // When IntimacyPrompts has no content for this score, the whole section is dropped, even
        // if a manifest template exists.
        if (content.isBlank()) return ""

        val m = manifest
        if (m != null) {
            val template = m.buildPrompt(alias, PromptLayer.CORE, modelFlavor)
            // A blank template, or no manifest at all, falls through to the fallback prompt below.
            if (!template.isBlank()) {
                return template
                    .replace("{intimacyContent}", content)
                    .replace("{alias}", alias)
                    .trim()
            }
        }
        return IntimacyPrompts.fallbackPrompt(score, alias)
    }

    // Always available, regardless of persona
    override fun isAvailableFor(persona: Persona): Boolean = true
}
