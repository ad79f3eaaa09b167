package unnamed

/**
 * The persona life runtime as the rest of the app calls it (AppModule binds [DailyPlanner] as the
 * graph's LifeTickPort; ConfigUnwrapper hands it on under this name): her status, meals, trips,
 * encounters and plans, and the tool calls of her replies.
 */
interface GoalCommandSender : VoicePolicy {
    suspend fun getStatusText(personaId: String): String

    /** Drains the life events the persona's runtime has produced since the last call. */
    suspend fun loadItems(key: String): List<LifeEvent>

    suspend fun buildMealStatusMessage(personaId: String): String?

    suspend fun getSessionSummary(personaId: String): MentalSnapshot

    suspend fun getLocationName(personaId: String): String

    suspend fun applySessionUpdate(personaId: String, gain: Double, label: String, consumedMs: Long)

    suspend fun markSeen(personaId: String)

    suspend fun cityName(personaId: String): String

    suspend fun incrementDailyCount(personaId: String, isFresh: Boolean)

    suspend fun findRelatedPersonaName(personaId: String, fromTs: Long): String?

    suspend fun getDescription(personaId: String): String

    /** Advances the persona's life to [currentMs] and stores what happened. */
    suspend fun processEncounters(personaId: String, currentMs: Long)

    suspend fun buildEncounterMessages(currentPersonaId: String, limit: Int): List<String>

    suspend fun execute(sessionId: String): Int

    suspend fun getInfo(sessionId: String): CommuteStatus?

    /** Her memories since [sinceMs], none while she has no runtime. */
    suspend fun listItems(personaId: String, sinceMs: Long): List<EventRecord>

    /** What she did between [afterMs] and [nowMs], as a recap for the user's return. */
    suspend fun buildRecap(personaId: String, afterMs: Long, nowMs: Long): String

    /** Records the user's choice ([effect]) in her life. */
    suspend fun applyUserChoice(personaId: String, effect: String)

    /** Plans her tomorrow through the day-plan adjutant. */
    suspend fun generateDayPlan(personaId: String, input: DayPlanAdjutant.PlanInput, persona: String, userLabel: String, agent: AgentConfig, cityName: String)

    suspend fun getCount(sessionId: String): Int

    suspend fun getPageAt(sessionId: String, atMs: Long): CalendarBlock?

    suspend fun getTitle(sessionId: String): String

    /** Her whole life state as text for the life secretary, or null while she has no runtime. */
    suspend fun buildTripCard(personaId: String): String?

    /** Carries out the life:: / move:: markers of [replyText] and returns it without them. */
    suspend fun dispatchMove(personaUuid: String, replyText: String, nowMs: Long, chatConfig: AgentConfig?): String

    // The life secretary's names for the two above.
    override suspend fun buildStateSnapshot(personaId: String): String? = buildTripCard(personaId)

    override suspend fun applyLifeMarkers(personaId: String, raw: String, nowMs: Long, config: AgentConfig) {
        dispatchMove(personaId, raw, nowMs, config)
    }
}
