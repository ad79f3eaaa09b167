package unnamed

/** The core identity prompt as [PromptBuilder] writes it, with no identity card and no length cap. */
class DefaultCoreIdentityPromptBuilder : CoreIdentityPromptBuilder {
    override fun build(persona: Persona, userName: String): String =
        PromptBuilder.INSTANCE.buildPrompt(persona, "", userName, Int.MAX_VALUE)
}
