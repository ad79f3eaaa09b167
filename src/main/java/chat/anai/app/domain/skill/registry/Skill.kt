package chat.anai.app.domain.skill.registry

import unnamed.Persona

/**
 * Unified skill contract.
 *
 * Kotlin form of Skill.java (a decompiled Kotlin interface): its Kotlin implementers override
 * skillId as a property, which a Java interface cannot offer.
 */
interface Skill {

    /** Unique skill identifier. */
    val skillId: String

    /** Whether this skill should be active for the given persona. */
    fun isAvailableFor(persona: Persona): Boolean

    /** Label of this skill for the given persona and alias. */
    fun buildLabel(persona: Persona, alias: String): String

    /** Prompt text of this skill; by default the label. */
    fun buildPrompt(persona: Persona, alias: String, modelFlavor: String): String = buildLabel(persona, alias)
}
