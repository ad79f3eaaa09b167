package unnamed

/**
 * How time away weighs on her needs. Satiety ("hunger", 1 = full) falls 0.08 an hour while she is
 * awake and 0.02 asleep, company ("social") 0.01 an hour; with under ¥200 in cash her sense of
 * safety falls 0.01 an hour. The most pressing need is the lowest one under 0.3.
 */
object PersonaStory {
    private const val LOW_CASH_CENTS = 20_000L

    /** Pressure on her sense of safety when money runs short. */
    fun pressureEvents(state: LifeState, deltaSeconds: Long): List<CityEvent> {
        val hours = deltaSeconds / 3_600.0
        if (hours <= 0.0 || state.cash >= LOW_CASH_CENTS || state.safety <= 0.0) return emptyList()
        return listOf(CityEvent.NeedSatisfy("safety", -0.01 * hours, WallClock.now(), ""))
    }

    /** Satiety and company wearing off with time. */
    fun needEvents(state: LifeState, deltaSeconds: Long): List<CityEvent> {
        val hours = deltaSeconds / 3_600.0
        if (hours <= 0.0) return emptyList()
        val now = WallClock.now()
        val hungerRate = if (state.presence == PresenceState.SLEEPING) 0.02 else 0.08
        return buildList {
            if (state.hunger > 0.0) add(CityEvent.NeedSatisfy("hunger", -hungerRate * hours, now, ""))
            if (state.social > 0.0) add(CityEvent.NeedSatisfy("social", -0.01 * hours, now, ""))
        }
    }

    fun dominantNeed(state: LifeState): Status2 {
        val needs = listOf(
            Status2.HUNGRY to state.hunger,
            Status2.TIRED to state.energy,
            Status2.SAFE to state.safety,
            Status2.SOCIAL to state.social,
        ).filter { it.second < 0.3 }
        return needs.minByOrNull { it.second }?.first ?: Status2.NONE
    }
}
