package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

/**
 * Keeps one DailyLifeSimulator per persona id, built on first request from the seed, saved state
 * and stored events.
 */
class LifeSimulatorImpl(
    val personaSeedStore: PersonaSeedStore,
    val memoryRepository: MemoryRepository?,
    val personaDataSource: PersonaDataSource,
    val profileRepository: ProfileRepository,
    val itemDao: ItemDao?,
    val gate: SchedulerService?,
    val dayPlanAdjutant: DayPlanAdjutant,
    val scope: CoroutineScope,
    val clock: Clock,
) : LifeSimulator {
    val simulators = ConcurrentHashMap<String, DailyLifeSimulator>()
    val dayPlans = ConcurrentHashMap<String, DayPlanAdjutant.DayPlanResult>()
    val followUpSchedulers = ConcurrentHashMap<String, FollowUpScheduler>()
    val planInputs = ConcurrentHashMap<String, DayPlanAdjutant.PlanInput>()
    val locks = ConcurrentHashMap<String, Mutex>()
    val behaviorModes = ConcurrentHashMap<String, BehaviorMode>()
    var job: Job? = null
    var currentId: String? = null

    companion object {}

    suspend fun loadProfile(personaId: String): DailyLifeSimulator {
        // This is a lock-free fast path for personas that are already loaded.
        simulators[personaId]?.let { return it }
        // One lock per persona so a simulator is built only once.
        val mu = locks.computeIfAbsent(personaId) { Mutex() }
        return mu.withLock {
            // getOrPut inside the lock means a caller that waited on the mutex gets the simulator
            // the first caller built instead of building another.
            simulators.getOrPut(personaId) {
                val stored = profileRepository.findProfile(personaId)

                var seed = personaSeedStore.get(personaId)
                // A persona with saved state but no seed gets a default seed. It is stored so
                // later loads find it.
                if (seed == null && stored != null) {
                    seed = PersonaSeed.Companion.ofKind("office_worker")
                    personaSeedStore.put(personaId, seed)
                }
                if (seed != null) {
                    TextNormalizer.register(personaId, seed.city)
                }

                // Seeds with a city but no usable location data get enriched.
                if (seed != null && seed.city.isNotBlank() && seed.personaKind != "su_xiaowan"
                    && (seed.homeCoordX.isNaN() || seed.homeCoordX == 0.0 || seed.homeAoiId.isEmpty())) {
                    seed = personaDataSource.refine(seed)
                    personaSeedStore.put(personaId, seed)
                }

                val fromSeed = seed?.let {
                    // LifeState is a Java class: its fields are given in order, those the seed has no
                    // say in at their defaults.
                    LifeState(
                        it.initialCash,
                        it.initialSavings,
                        PresenceState.IDLE,
                        it.homeAoiId,
                        0.0, 1.0, 1.0, 1.0,
                        it.initialAssets,
                        it.initialGoals,
                        emptyList<GoalEntry>(), emptyList<PromiseEntry>(), 0L, "", 1.0, "", "", "", 0, "", 0, 3, 0.0, 0.0, 0, 0,
                        "", "", "", 0L, false, 0.0, emptySet<String>(), emptyMap<String, Int>(), 0, "", "",
                    )
                }

                // Stored state wins over the seed. Empty goals and an empty position are both
                // filled from the seed.
                val state = if (stored == null) {
                    fromSeed ?: LifeState()
                } else if (stored.goals.isEmpty() && fromSeed != null
                    && fromSeed.goals.isNotEmpty()) {
                    val withGoals = stored.copy(goals = fromSeed.goals)
                    if (withGoals.positionAoi.isEmpty() && seed != null && seed.homeAoiId.isNotEmpty()) {
                        withGoals.copy(positionAoi = seed.homeAoiId)
                    } else {
                        withGoals
                    }
                } else if (stored.positionAoi.isEmpty() && seed != null && seed.homeAoiId.isNotEmpty()) {
                    stored.copy(positionAoi = seed.homeAoiId)
                } else {
                    stored
                }

                // -1 stands for no recorded tick.
                val lastTick = profileRepository.findLifetime(personaId) ?: -1L
                val simulator = DailyLifeSimulator(
                    state,
                    20260710L,
                    lastTick,
                    seed?.monthlyIncome ?: 0L,
                    seed?.homeAoiId ?: "",
                    seed?.workAoiId ?: "",
                    seed?.annualBonusBase ?: 0L,
                    seed?.isWorkFromHome ?: false,
                    seed?.personaKind ?: "",
                    seed?.rhythmProfile,
                    seed?.annualBonusMonths ?: 0.0,
                    seed?.freelancerTier ?: "",
                    GenderRules.isMale(seed?.gender ?: "")
                )

                val recent = profileRepository.listEventsLimited(personaId, 100)
                val now = System.currentTimeMillis()
                val zone = TimeZone.currentSystemDefault()
                val today = Instant.fromEpochMilliseconds(now).toLocalDateTime(zone).date
                if (recent.isNotEmpty()) {
                    val summary = SnapshotBuilder.INSTANCE.build(recent, now, zone)
                    // A move without an arrival after it is still under way; its walk was charged
                    // when it started.
                    summary.pendingMove?.let { place ->
                        simulator.startTransit(
                            place.toAoi,
                            place.arriveAt,
                            place.subLabel, place.destX, place.destY, place.mode, 0.0,
                            place.fromAoi, place.fromStation, place.toStation, place.metroStations, place.startMs
                        )
                    }
                    if (summary.status.isNotEmpty()) {
                        simulator.setActivityLabel(summary.status, null, summary.statusAtMs)
                    }
                    if (summary.mood.isNotEmpty()) {
                        simulator.setActivityLabel(null, summary.mood, summary.moodAtMs)
                    }
                    simulator.addMemories(summary.recentEvents)

                    val dayStart = today.atStartOfDayIn(zone).toEpochMilliseconds()
                    // The end of the day is the start of the next local day, so a day whose length
                    // differs from 24 hours is still covered whole.
                    val dayEnd = today.plus(1, DateTimeUnit.DAY).atStartOfDayIn(zone).toEpochMilliseconds()
                    val todays = profileRepository.listEventsBetween(personaId, dayStart, dayEnd, 10000)
                    val meals = todays.filter {
                        it is CityEvent.MealEaten ||
                            (it is CityEvent.CashDelta && Meal.parse(it.reason) != null)
                    }
                    // Slot names that valueOf rejects are dropped through runCatching, so an
                    // unknown name does not fail the whole load.
                    val slots = meals.mapNotNull {
                        when (it) {
                            is CityEvent.MealEaten ->
                                runCatching { Meal.MealInfo.valueOf(it.slot) }.getOrNull()
                            is CityEvent.CashDelta -> Meal.parse(it.reason)?.first
                            else -> null
                        }
                    }.toSet()
                    if (slots.isNotEmpty()) {
                        simulator.resetDay(today, slots)
                    }
                    // The last meal time comes only from today's meals, eaten or paid for as a
                    // meal.
                    meals.maxByOrNull { it.at }?.let { simulator.updateLastMealTime(it.at) }
                    if (summary.sleepStartMs > 0L) {
                        simulator.setSleepStart(summary.sleepStartMs)
                    }
                    summary.arc?.let { simulator.setTripState(it.kind, it.name, it.endMs) }
                    // Only the 100 recent events are checked here, not the full list of today's
                    // events.
                    if (recent.any {
                            Instant.fromEpochMilliseconds(it.at).toLocalDateTime(zone).date == today &&
                                it.id.startsWith("life-")
                        }) {
                        simulator.setLastDay(today.toString())
                    }
                }

                (profileRepository.latestEvent(personaId, "StatusNote") as? CityEvent.StatusNote)?.let {
                    if (it.text.isNotEmpty()) {
                        simulator.setActivityLabel(it.text, null, it.at)
                    }
                }
                (profileRepository.latestEvent(personaId, "MoodNote") as? CityEvent.MoodNote)?.let {
                    if (it.text.isNotEmpty()) {
                        simulator.setActivityLabel(null, it.text, it.at)
                    }
                }

                // Events with an empty id contribute nothing to the applied ids.
                val allEvents = profileRepository.listEventsBetween(personaId, Long.MIN_VALUE, Long.MAX_VALUE, 100000)
                simulator.removeEventIds(allEvents.mapNotNull { event -> event.id.takeIf { it.isNotEmpty() } }.toSet())

                // The pending events are drained before deliverPending runs, and that same list is
                // what gets saved afterwards.
                val pending = simulator.drainEvents()
                if (pending.isNotEmpty()) {
                    deliverPending(personaId, simulator)
                    profileRepository.saveEvents(personaId, pending)
                }
                simulator.raisePendingCount(state.heldCount)
                simulator
            }
        }
    }

    /**
     * Saves her state as the pending events have left it, before the events themselves are stored
     * (the order DailyPlanner keeps after a tick), so the next load starts from it.
     */
    private suspend fun deliverPending(personaId: String, simulator: DailyLifeSimulator) {
        profileRepository.saveLifeSnapshot(personaId, simulator.currentState(), 20260710L)
    }
}

// LifeState is a Java class, whose copy takes no named arguments: the two copies loadProfile makes,
// each replacing one field (as LifeSchedule.kt does for heldCount).
private fun LifeState.copy(goals: List<GoalEntry>): LifeState = LifeState.`copy$default`(this, 0L, 0L, null, null, 0.0, 0.0, 0.0, 0.0, null,
    goals, null, null, 0L, null, 0.0, null, null, null, 0, null, 0, 0, 0.0, 0.0, 0, 0, null, null, null, 0L, false, 0.0, null, null,
    0, null, null, 512.inv(), 31, null)

private fun LifeState.copy(positionAoi: String): LifeState = LifeState.`copy$default`(this, 0L, 0L, null, positionAoi, 0.0, 0.0, 0.0, 0.0,
    null, null, null, null, 0L, null, 0.0, null, null, null, 0, null, 0, 0, 0.0, 0.0, 0, 0, null, null, null, 0L, false, 0.0, null,
    null, 0, null, null, 8.inv(), 31, null)
