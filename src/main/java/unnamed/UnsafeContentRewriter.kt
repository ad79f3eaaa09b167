package unnamed

/** Replaces a reply that failed the safety check with a safe one, or null when none can be made. */
interface UnsafeContentRewriter {
    suspend fun rewrite(text: String, intensity: SafetyIntensity, config: AgentConfig): String?
}
