package unnamed

/**
 * Raises the persona's intimacy after each exchange, records the change as an [IntimacyEvent],
 * and notes in the timeline when the relationship reaches a new level.
 */
class IntimacyUpdater(
    private val intimacyEventRepository: IntimacyEventRepository,
    private val personaRepo: PersonaRepository,
    private val chatRepo: ChatRepository,
    private val timelineRepo: TimelineRepository,
    private val stringProvider: StringProvider,
) {
    /** Credits one exchange; returns the new score, or null when the persona is gone. */
    suspend fun onExchange(personaId: String, trigger: String): Int? {
        val persona = personaRepo.getItem(personaId) ?: return null
        val delta = if (trigger.length >= LONG_MESSAGE) 2 else 1
        val score = persona.intimacyScore + delta
        personaRepo.updateItem(persona.copy(intimacyScore = score, totalMessages = persona.totalMessages + 1))
        val now = System.currentTimeMillis()
        intimacyEventRepository.process(IntimacyEvent(0L, personaId, "chat", trigger.take(40), delta, now))
        val level = IntimacyLevels.Level.of(score)
        if (level != IntimacyLevels.Level.of(persona.intimacyScore)) {
            val day = ((now - persona.createdAt) / 86_400_000L).toInt() + 1
            timelineRepo.save(
                TimelineEvent("intimacy-$personaId-$now", personaId, day, "intimacy", level.label,
                    IntimacyPrompts.contentFor(score, persona.name), "heart", now)
            )
        }
        return score
    }

    private companion object {
        const val LONG_MESSAGE = 50
    }
}
