package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json

// Members used here and declared in the rest of the class:
// suspend fun loadProfile(personaId: String): DailyLifeSimulator
// fun getRuntime(personaId: String): Mutex
// fun differsSignificantly(a: Double, b: Double): Boolean
class DailyPlanner : GoalCommandSender {

    lateinit var scope: Job
    lateinit var chatStore: ProfileRepository
    lateinit var cityMaps: CityRepository
    lateinit var clock: WeatherPort
    lateinit var cardStore: PersonaSeedStore
    lateinit var settings: Gate
    lateinit var notifier: ItemDao
    var metrics: SettingsStore? = null
    var nameProvider: PersonaStateRepository? = null

    lateinit var sessions: ConcurrentHashMap<String, DailyLifeSimulator>
    lateinit var flags: ConcurrentHashMap<String, CityBundle>
    lateinit var dayTimers: ConcurrentHashMap<String, Long>

    lateinit var clock2: CoroutineScope

    lateinit var lastMealEndTimes: ConcurrentHashMap<String, Long>
    lateinit var entryCache: ConcurrentHashMap<Any, Any>
    lateinit var trackedIds: MutableSet<Any>
    lateinit var seenIds: MutableSet<Any>

    fun savePresence(presence: UserPresence) {
        try {
            val value = metrics
            // This does nothing when metrics is null. Failures are logged and not rethrown.
            value?.save("user_presence", "current", json.encodeToString(UserPresence.serializer(), presence))
        } catch (e: Exception) {
            AppLogger.warn("LifeRuntimeHolder", "Failed to save user presence", e)
        }
    }

    override suspend fun buildTripCard(personaId: String): String? {
        if (sessions[personaId] == null) return null
        val mutex = getRuntime(personaId)
        return mutex.withLock {
            val sim = loadProfile(personaId)
            val attach = LifeSecretary.Companion
            val state2 = sim.currentState
            val now = System.currentTimeMillis()
            val cfg = cityMaps.getCityForPersona(personaId)
            // Positions prefixed "TRIP:" are outside the city map, so no AOI lookup is made for
            // them.
            val currentInCity = !state2.positionAoi.startsWith("TRIP:")
            val locationName = if (currentInCity) {
                val aoi = state2.positionAoi
                if (aoi.isEmpty()) {
                    "位置未知"
                } else {
                    val aoiNode = cfg.findAoi(aoi)
                    aoiNode?.name ?: aoi
                }
            } else {
                "外地出差·" + state2.positionAoi.removePrefix("TRIP:")
            }
            val transit = sim.activeTransit
            val movementInfo = if (transit != null) {
                val toName = transit.destinationName.ifEmpty {
                    cfg.findAoi(transit.destinationAoi)?.name
                        ?: transit.destinationAoi.removePrefix("TRIP:")
                }
                // Whole minutes are truncated and floored at 0, so an overdue arrival reads as 0.
                // For example, 150,000 ms left gives 2.
                val remaining = ((transit.arrivalAtMs - now) / 60_000).coerceAtLeast(0L)
                TransportModes.getModeLabel(transit.mode) + "去$toName（约 $remaining 分钟后到）"
            } else null
            val gender = cardStore.get(personaId)?.gender ?: ""
            val genderRule = GenderRules.ruleFor(gender)
            val defaultAoiId = ""
            val currentAoiId = sim.getCurrentAoi()
            val cityMap = attach.buildCityMap(cfg, currentAoiId, sim.getWorkAoi(), genderRule)
            // Only that persona id gets a fixed anchor AOI. Every other persona passes an empty
            // id.
            val anchorAoiId = if (sim.personaId == "su_xiaowan") "500101001" else defaultAoiId
            val nearby = attach.buildNearbyPlaces(cfg, state2.positionAoi, StatusMapper.mapStatus(state2), currentAoiId, anchorAoiId)
            val goalNote = MemoryTextBuilder.goalNote(state2, now, genderRule)
            val stateSummary = attach.buildStateSummary(sim, locationName, movementInfo, now, cityMap, nearby, goalNote)
            stateSummary
        }
    }

    fun shouldUpdateSnapshot(
        personaId: String,
        state: CityBundle,
        force: Boolean,
        now: Long
    ): Boolean {
        if (force) return true
        val prev = flags[personaId] ?: return true
        val lastTs = dayTimers[personaId] ?: 0L
        // Ten minutes (600,000 ms) since the last save forces a refresh. A missing timestamp
        // counts as 0, so it always does.
        if (now - lastTs >= 600_000L) return true
        // Discrete fields must match exactly, while the continuous gauges only count when
        // differsSignificantly says so, which keeps small drift from triggering saves.
        return prev.presence != state.presence ||
                prev.positionAoi != state.positionAoi ||
                prev.cash != state.cash ||
                prev.savings != state.savings ||
                prev.busyUntilMs != state.busyUntilMs ||
                prev.sickSeverity != state.sickSeverity ||
                prev.heldCount != state.heldCount ||
                differsSignificantly(prev.hunger, state.hunger) ||
                differsSignificantly(prev.energy, state.energy) ||
                differsSignificantly(prev.safety, state.safety) ||
                differsSignificantly(prev.social, state.social) ||
                differsSignificantly(prev.mentalClarity, state.mentalClarity) ||
                differsSignificantly(prev.healthValue, state.healthValue) ||
                differsSignificantly(prev.todayWalkMeters, state.todayWalkMeters)
    }

    suspend fun cacheSnapshot(personaId: String, sim: DailyLifeSimulator) {
        // The saved copy replaces sickSeverity with the pending margin, and that copy becomes the
        // comparison baseline.
        val st = sim.currentState.copy(sickSeverity = sim.getPendingMargin())
        chatStore.saveState(personaId, st, 20260710L)
        // The in-memory baseline is updated only after saveState returns, so a failed save leaves
        // the old baseline and the next check retries.
        flags[personaId] = st
        dayTimers[personaId] = System.currentTimeMillis()
    }

    // Describes the latest meal: either still being eaten, or finished less than two hours ago.
    override suspend fun buildMealStatusMessage(personaId: String): String? {
        val sim = sessions[personaId] ?: return null
        val now = System.currentTimeMillis()
        val dayMs = now
        val events = chatStore.loadEvents(personaId, 0L, dayMs, 200)
        val mealEvent = events.firstOrNull { e ->
            e is CityEvent.AddTime && e.reason.startsWith("餐饮:")
        } as? CityEvent.AddTime ?: return null
        val mealDesc = Meal.parseReason(mealEvent.reason) ?: return null
        val meal = mealDesc.component1()
        val locationName = mealDesc.component2()
        // A third colon-separated field equal to "takeout" marks delivery, as in "餐饮:x:takeout".
        val isTakeout = mealEvent.reason.split(":").getOrNull(2) == "takeout"
        // The delta is a negative amount in cents, and integer division drops the fraction, so
        // -2550 becomes ¥25.
        val costYuan = -mealEvent.delta / 100
        val mealLocationStr = when {
            locationName == "在家做" -> "自己在家做的"
            isTakeout -> "从「${locationName}」点的外卖"
            else -> "在「${locationName}」吃的"
        }
        if (sim.currentState.presence == PresenceState.EATING && sim.getMealInProgress() != null) {
            val meal2 = sim.getMealInProgress()!!
            val endMs = meal2.endTimeMs
            // Floored at 1 so the text never says zero minutes are left.
            val remainingMin = ((endMs - now) / 60_000L).coerceAtLeast(1L)
            return "【你正在吃饭】你正在吃${meal.displayName}——$mealLocationStr，花了 ¥$costYuan。大约还要 $remainingMin 分钟吃完。如果有人说话，边吃边说就行，语气随意一点。"
        }
        val lastEndTime = lastMealEndTimes[personaId] ?: -1L
        // The default of -1 lets any meal pass the first check, and storing its time below makes
        // the finished-meal message appear only once per meal, within 7,200,000 ms (two hours).
        if (mealEvent.at > lastEndTime && now - mealEvent.at < 7_200_000L) {
            lastMealEndTimes[personaId] = mealEvent.at
            val elapsedMin = ((now - mealEvent.at) / 60_000L).coerceAtLeast(1L)
            return "【你刚吃完饭】你${elapsedMin}分钟前吃了${meal.displayName}——$mealLocationStr，花了 ¥$costYuan。现在已经吃完了。"
        }
        return null
    }

    override suspend fun getSessionSummary(personaId: String): MentalSnapshot {
        val sim = sessions[personaId]
        return if (sim != null) {
            MentalSnapshot(sim.currentMood, sim.currentThought, sim.mentalUpdatedAtMs)
        } else {
            MentalSnapshot()
        }
    }

    override suspend fun getLocationName(personaId: String): String {
        val provider = nameProvider ?: return ""
        val state = provider.getState(personaId)
        return state?.locationName ?: ""
    }

    override suspend fun listItems(personaId: String, sinceMs: Long): List<MealRecord> {
        return sessions[personaId]?.getRecentMemories(sinceMs) ?: emptyList()
    }

    override suspend fun applySessionUpdate(personaId: String, gain: Double, label: String, consumedMs: Long) {
        val mutex = getRuntime(personaId)
        // This uses the same per-persona mutex as buildTripCard, so gains never interleave with a
        // card being built.
        mutex.withLock {
            val rt = loadProfile(personaId)
            rt.applyGains(gain, label, consumedMs)
        }
    }

    companion object {

        /** 全局 Json 实例 */
        @JvmField
        val json = Json {
            ignoreUnknownKeys = true
            // This lets NaN and infinite doubles encode and decode instead of throwing.
            allowSpecialFloatingPointValues = true
            // Fields holding default values are still written out.
            encodeDefaults = true
        }
    }
}
