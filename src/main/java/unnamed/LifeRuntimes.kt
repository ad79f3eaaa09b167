package unnamed

/**
 * Builds a persona's DailyLifeSimulator, the runtime that DailyPlanner keeps per persona, from her
 * seed and what is stored of her life. A stored life state wins over the seed's starting one
 * (cash, savings, assets, goals, her home as position); the stored events' ids are marked applied
 * so they are not applied twice; the simulation resumes from the newest stored event, so the first
 * tick catches up on the time in between (none stored: the first tick only settles).
 */
object LifeRuntimes {
    fun create(personaId: String, seed: PersonaSeed?, stored: LifeState?, storedEvents: List<CityEvent>): DailyLifeSimulator {
        val state = stored ?: startingState(seed)
        val assets = state.assets
        val simulator = DailyLifeSimulator(
            state,
            personaId.hashCode().toLong(),
            storedEvents.maxOfOrNull { it.at } ?: -1L,
            seed?.monthlyIncome ?: 0L,
            seed?.homeAoiId.orEmpty(),
            seed?.workAoiId.orEmpty(),
            seed?.annualBonusBase ?: 0L,
            assets.any { it.kind == ItemKind.VEHICLE },
            seed?.personaKind.orEmpty(),
            seed?.rhythmProfile ?: PersonaRhythm(),
            seed?.annualBonusMonths ?: 0.0,
            seed?.freelancerTier.orEmpty(),
            seed?.gender == "male",
        )
        simulator.removeEventIds(storedEvents.map { it.id }.filter { it.isNotEmpty() }.toSet())
        return simulator
    }

    /** Her life on the first day: the seed's money, assets and goals, at home, idle and fairly full. */
    private fun startingState(seed: PersonaSeed?): LifeState {
        @Suppress("UNCHECKED_CAST")
        val assets = (seed?.initialAssets as List<AssetItem>?).orEmpty()
        @Suppress("UNCHECKED_CAST")
        val goals = (seed?.initialGoals as List<GoalEntry>?).orEmpty()
        return LifeState(
            seed?.initialCash ?: 0L, seed?.initialSavings ?: 0L, PresenceState.IDLE, seed?.homeAoiId.orEmpty(),
            0.7, 1.0, 1.0, 1.0, assets, goals, emptyList<GoalEntry>(), emptyList<PromiseEntry>(),
            0L, "", 1.0, "", "", "", 0, "", 0, 3, 0.0, 0.0, 0, 0,
            "", "", "", 0L, false, 0.0, emptySet<String>(), emptyMap<String, Int>(), 0, "", "",
        )
    }
}
