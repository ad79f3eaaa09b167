package unnamed

/** Builds the persona's core identity system prompt (constitution, identity, behaviour). */
interface CoreIdentityPromptBuilder {
    fun build(persona: Persona, userName: String): String
}
