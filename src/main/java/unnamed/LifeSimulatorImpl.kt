package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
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
    val personaSeedStore: PersonaSeeds.PersonaSeedStore,
    val memoryRepository: MemoryRepository,
    val personaDataSource: PersonaDataSource,
    val profileRepository: ProfileRepository,
    val itemDao: ItemDao,
    val gate: Gate,
    val dayPlanAdjutant: DayPlanAdjutant,
    val scope: CoroutineScope,
    val clock: Clock,
) : LifeSimulator {
    val simulators = ConcurrentHashMap<String, DailyLifeSimulator>()
    val dayPlans = ConcurrentHashMap<String, PersonDayPlan>()
    val followUpSchedulers = ConcurrentHashMap<String, FollowUpScheduler>()
    val planInputs = ConcurrentHashMap<String, PlanInput>()
    val locks = ConcurrentHashMap<String, Mutex>()
    val behaviorModes = ConcurrentHashMap<String, BehaviorMode>()
    var job: Job? = null
    var currentId: String? = null

    companion object

    suspend fun loadProfile(personaId: String): DailyLifeSimulator {
        // This is a lock-free fast path for personas that are already loaded.
        simulators[personaId]?.let { return it }
        // One lock per persona so a simulator is built only once.
        val mu = locks.computeIfAbsent(personaId) { Mutex() }
        return mu.withLock {
            // getOrPut inside the lock means a caller that waited on the mutex gets the simulator
            // the first caller built instead of building another.
            simulators.getOrPut(personaId) {
                val stored = profileRepository.loadState(personaId)

                var seed = personaDataSource.get(personaId)
                // A persona with saved state but no seed gets a default seed. It is stored so
                // later loads find it.
                if (seed == null && stored != null) {
                    seed = PersonaSeed.fromKind("office_worker")
                    personaDataSource.put(personaId, seed)
                }
                if (seed != null) {
                    TextNormalizer.register(personaId, seed.city)
                }

                // Seeds with a city but no usable location data get enriched.
                if (seed != null && seed.city.isNotBlank() && seed.templateKey != "su_xiaowan"
                    && (seed.latitude.isNaN() || seed.latitude == 0.0 || seed.location.isEmpty())) {
                    seed = personaSeedStore.enrich(seed)
                    personaDataSource.put(personaId, seed)
                }

                val fromSeed = seed?.let {
                    LifeState(
                        workStart = it.workStart,
                        workEnd = it.workEnd,
                        presence = PresenceState.IDLE,
                        location = it.location,
                        locationName = it.locationName,
                        locationAddress = it.locationAddress
                    )
                }

                // Stored state wins over the seed. Only one gap is filled per load: if both
                // address and location are empty, only the address is taken from the seed.
                val state = if (stored == null) {
                    fromSeed ?: LifeState()
                } else if (stored.locationAddress.isEmpty() && fromSeed != null
                    && fromSeed.locationAddress.isNotEmpty()) {
                    stored.copy(locationAddress = fromSeed.locationAddress)
                } else if (stored.location.isEmpty() && seed != null && seed.location.isNotEmpty()) {
                    stored.copy(location = seed.location)
                } else {
                    stored
                }

                // -1 stands for no recorded tick.
                val lastTick = profileRepository.loadLastTick(personaId) ?: -1L
                val simulator = DailyLifeSimulator(
                    state,
                    20260710L,
                    lastTick,
                    seed?.joinedAt ?: 0L,
                    seed?.location ?: "",
                    seed?.displayName ?: "",
                    seed?.createdAt ?: 0L,
                    seed?.active ?: false,
                    seed?.templateKey ?: "",
                    seed?.personality,
                    seed?.baseMood ?: 0.0,
                    seed?.bio ?: "",
                    Languages.isSupported(seed?.language ?: "")
                )

                val recent = profileRepository.recentEvents(personaId, 100)
                val now = System.currentTimeMillis()
                val zone = TimeZone.currentSystemDefault()
                val today = Instant.fromEpochMilliseconds(now).toLocalDateTime(zone).date
                if (recent.isNotEmpty()) {
                    val summary = EventDigest.summarize(recent, now)
                    summary.place?.let { place ->
                        simulator.moveTo(
                            placeId = place.id,
                            placeName = place.name,
                            arrivedAt = place.arrivedAt
                        )
                    }
                    if (summary.status.isNotEmpty()) {
                        simulator.updateNotes(summary.status, time = summary.statusTime)
                    }
                    if (summary.mood.isNotEmpty()) {
                        simulator.updateNotes(mood = summary.mood, time = summary.moodTime)
                    }
                    simulator.setRoutine(summary.routine)

                    val dayStart = today.atStartOfDayIn(zone).toEpochMilliseconds()
                    // The end of the day is the start of the next local day, so a day whose length
                    // differs from 24 hours is still covered whole.
                    val dayEnd = today.plus(1, DateTimeUnit.DAY).atStartOfDayIn(zone).toEpochMilliseconds()
                    val todays = profileRepository.eventsBetween(personaId, dayStart, dayEnd, 10000)
                    val unlocked = todays.filter {
                        it is LifeEvent.AchievementUnlocked ||
                            (it is LifeEvent.TaskDone && Achievements.lookup(it.taskId) != null)
                    }
                    // Kind names that valueOf rejects are dropped through runCatching, so an
                    // unknown name does not fail the whole load.
                    val kinds = unlocked.mapNotNull {
                        when (it) {
                            is LifeEvent.AchievementUnlocked ->
                                runCatching { Achievements.Kind.valueOf(it.kindName) }.getOrNull()
                            is LifeEvent.TaskDone -> Achievements.lookup(it.taskId)?.first
                            else -> null
                        }
                    }.toSet()
                    if (kinds.isNotEmpty()) {
                        simulator.recordAchievements(today, kinds)
                    }
                    // The last event time comes only from unlocked achievements and achievement
                    // tasks.
                    unlocked.maxByOrNull { it.time }?.let { simulator.setLastEventAt(it.time) }
                    if (summary.restUntil > 0L) {
                        simulator.setRestUntil(summary.restUntil)
                    }
                    summary.needs?.let { simulator.setNeeds(it.energy, it.hunger, it.social) }
                    // Only the 100 recent events are checked here, not the full list of today's
                    // events.
                    if (recent.any {
                            Instant.fromEpochMilliseconds(it.time).toLocalDateTime(zone).date == today &&
                                it.key.startsWith("life-")
                        }) {
                        simulator.markLifeDay(today.toString())
                    }
                }

                (profileRepository.latestEvent(personaId, "StatusNote") as? LifeEvent.StatusNote)?.let {
                    if (it.text.isNotEmpty()) {
                        simulator.updateNotes(it.text, time = it.time)
                    }
                }
                (profileRepository.latestEvent(personaId, "MoodNote") as? LifeEvent.MoodNote)?.let {
                    if (it.text.isNotEmpty()) {
                        simulator.updateNotes(mood = it.text, time = it.time)
                    }
                }

                // Events with an empty key contribute nothing to the known keys.
                val allEvents = profileRepository.eventsBetween(personaId, Long.MIN_VALUE, Long.MAX_VALUE, 100000)
                simulator.setKnownKeys(allEvents.mapNotNull { event -> event.key.takeIf { it.isNotEmpty() } }.toSet())

                // The pending list is read before deliverPending runs, and that same reference is
                // what gets saved afterwards.
                val pending = simulator.pendingEvents
                if (pending.isNotEmpty()) {
                    deliverPending(personaId, simulator)
                    profileRepository.savePending(personaId, pending)
                }
                simulator.setSchedule(state.schedule)
                simulator
            }
        }
    }
}
