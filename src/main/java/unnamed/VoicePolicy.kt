package unnamed

/**
 * What the life secretary needs of the persona's life: a text snapshot of her whole life state
 * for the prompt (null when she has none), and the life:: / move:: markers it extracted from a
 * turn, to be carried out.
 */
interface VoicePolicy {
    suspend fun buildStateSnapshot(personaId: String): String?
    suspend fun applyLifeMarkers(personaId: String, raw: String, nowMs: Long, config: AgentConfig)
}
