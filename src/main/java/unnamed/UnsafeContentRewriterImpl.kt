/*
 * Hands every rewrite to the secondary rewriter and returns its result unchanged, null included.
 */
package unnamed

class UnsafeContentRewriterImpl(private val secondaryRewriter: SecondaryRewriter) : UnsafeContentRewriter {
    override suspend fun rewrite(text: String, intensity: SafetyIntensity, config: AgentConfig): String? =
        secondaryRewriter.rewrite(text, intensity, config)
}
