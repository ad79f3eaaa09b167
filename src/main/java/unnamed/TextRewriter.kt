package unnamed

/** Rewrites a text for a persona under an agent config (RewriterAdapter is one); null when it cannot. */
interface TextRewriter {
    suspend fun rewrite(persona: Persona, text: String, instruction: String, config: AgentConfig): String?
}

/** What RewriterAdapter hands each rewrite to. */
interface Rewriter {
    suspend fun rewrite(persona: Persona, text: String, instruction: String, config: AgentConfig): String?
}
