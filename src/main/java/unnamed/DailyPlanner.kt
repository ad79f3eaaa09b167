/*
 * Runs the simulated daily lives of personas and turns them into text and snapshots for screens,
 * chat prompts and the world clock. lifeSimulator builds each runtime on the first loadProfile and
 * keeps it in sessions. Calls that change a runtime take that persona's Mutex from getRuntime, act
 * on the runtime, and most then call cacheSnapshot and store the events drained from it.
 * startWorldClock ticks processEncounters once a minute for each live runtime: date rollover, the
 * visit, runSchedule's moves and meals, then a save when shouldUpdateSnapshot allows one.
 * Per-persona maps hold the saved baseline, report marks and day counters that these steps share.
 */
package unnamed

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.hypot
import kotlin.random.Random
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * Several dependencies are nullable. The methods that need them return an empty or null result, or
 * skip a step, when they are absent: no dayCache or geoStore gives no encounters, no notifier
 * gives no prewarm, no metrics gives no stored presence, and no nameProvider gives an empty
 * location name.
 */
class DailyPlanner(
    val repo: ProfileRepository,
    val eventDao: EventDao,
    val cityRepos: CityRepository,
    val weatherPort: WeatherPort,
    val personaSeedStore: PersonaSeedStore,
    val cityAddressResolver: PersonaDataSource,
    val gate: SchedulerService?,
    val notifier: StateNotifier?,
    /** Non-empty entries loaded from [geoStore], filled on first use. */
    val dayCache: ConcurrentHashMap<String, Any>?,
    val scheduler: Scheduler?,
    val metrics: MetricsCollector?,
    val nameProvider: PersonaNameProvider?,
    val analytics: RuleAnalytics?,
    val llmGateway: LlmGateway,
) : GoalCommandSender {

    var scope: Job? = null

    /** Her runtime per persona, as [lifeSimulator] builds and keeps it. */
    val sessions: ConcurrentHashMap<String, DailyLifeSimulator>
        get() = lifeSimulator.simulators

    val activeCalls: ConcurrentHashMap<String, AtomicInteger> = ConcurrentHashMap()

    /** The day [shownEncounterIds] belongs to. */
    var currentDay: String = ""

    /**
     * One adjutant instance serves both the lifeSimulator built below and generateDayPlan.
     */
    val dispatcher = DayPlanAdjutant(llmGateway)

    /**
     * Holds the per-persona locks that getRuntime and runtime hand out. Nothing here removes an
     * entry, so each persona keeps one Mutex, and every lock on her runtime in this class goes
     * through it.
     */
    val cacheEntries: ConcurrentHashMap<String, Mutex> = ConcurrentHashMap()

    val flags: ConcurrentHashMap<String, Boolean> = ConcurrentHashMap()

    val dayTimers: ConcurrentHashMap<String, Mutex> = ConcurrentHashMap()

    /**
     * A SupervisorJob keeps one failed child from cancelling the scope or its siblings. The world
     * clock loop is launched here, and lifeSimulator is handed the same scope.
     */
    val workerScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Builds a persona's runtime on first request (loadProfile) from her seed, saved state and stored events. */
    val lifeSimulator = LifeSimulatorImpl(personaSeedStore, analytics, cityAddressResolver, repo, notifier, gate, dispatcher, workerScope, Clock.System)

    val inFlightLocks: ConcurrentHashMap<String, Mutex> = ConcurrentHashMap()

    val lastSeenTimes: ConcurrentHashMap<String, AtomicLong> = ConcurrentHashMap()

    val lastMealEndTimes: ConcurrentHashMap<String, AtomicLong> = ConcurrentHashMap()

    val cityTimers: ConcurrentHashMap<String, Pair<Mutex, kotlinx.coroutines.sync.Mutex>> = ConcurrentHashMap()

    val cityStates: ConcurrentHashMap<String, Boolean> = ConcurrentHashMap()

    /**
     * Categories that getMoodPenalty checks in the HUNGRY case.
     */
    val activeAgents = setOf("restaurant", "snack", "fastfood", "noodle", "cafe", "milktea", "tea", "food_street", "food_court", "barbecue", "hotpot")

    /**
     * Categories that getMoodPenalty checks in the TIRED case.
     */
    val expiredKeys = setOf("cafe", "hotel", "spa", "park", "garden", "bookstore", "waterfront", "residential")

    /**
     * Categories that getMoodPenalty checks in the SAFE case.
     */
    val restTags = setOf("park", "garden", "waterfront", "hotel", "residential", "hospital", "clinic", "pharmacy", "community")

    /**
     * Categories that getMoodPenalty checks in the SOCIAL case; "cafe" also appears in the HUNGRY
     * and TIRED sets.
     */
    val activeKeys = setOf("bar", "bar_livehouse", "club", "karaoke", "cinema", "shopping_mall", "cafe", "plaza", "historic_street", "attraction")

    /**
     * Categories, as English codes and Chinese labels, that snapshot prefers for nearby places. It
     * uses them only when at least three of the candidates match.
     */
    val allowedCodes = setOf("restaurant", "餐厅", "fastfood", "快餐", "noodle", "面馆", "snack", "小吃", "网红店", "milktea", "奶茶", "tea", "茶馆", "food_street", "美食街", "food_court", "美食广场", "barbecue", "烧烤", "hotpot", "火锅", "cafe", "咖啡馆", "猫咖", "bakery", "烘焙", "bar", "酒吧", "pub", "精酿吧", "livehouse", "爵士吧", "电音club", "bar_livehouse", "bookstore", "书店", "shop", "商店", "文创", "store", "convenience", "便利店", "market", "市场", "supermarket", "超市", "beauty", "美甲", "理发", "宠物店", "shopping_mall", "商场", "购物中心", "museum", "博物馆", "gallery", "美术馆", "展览馆", "theatre", "剧院", "arts", "historic_street", "历史街区", "ancient_town", "古镇", "life", "waterfront", "湖滨", "河畔", "cinema", "影院", "club", "夜店", "karaoke", "KTV")

    /**
     * The world clock loop. startWorldClock launches a new one only when this is null or no longer
     * active.
     */
    var job: Job? = null

    // The state the pieces of this class keep per persona: the saved
    // baseline of her life state and when it was saved, when her last meal was told, and when the
    // user last saw her.
    private val snapshotBaseline = ConcurrentHashMap<String, LifeState>()
    /**
     * Wall-clock time of each persona's last cacheSnapshot, read by shouldUpdateSnapshot's
     * ten-minute rule.
     */
    private val lastSavedAt = ConcurrentHashMap<String, Long>()
    /**
     * Event time of the last meal that buildMealStatusMessage reported as just finished, so that
     * each meal is reported only once.
     */
    private val lastMealEnds = ConcurrentHashMap<String, Long>()

    /**
     * Set by markSeen; processEncounters passes -1 for a persona who has never been seen.
     */
    private val lastSeenAt = ConcurrentHashMap<String, Long>()

    /** Ids of events already listed today, per persona. */
    private val shownEncounterIds = ConcurrentHashMap<String, MutableSet<String>>()

    /** Fresh activity count for the current day, per persona. */
    private val freshCounts = ConcurrentHashMap<String, Int>()

    /** The day each persona's count in [freshCounts] was last reset. */
    private val freshCountDay = ConcurrentHashMap<String, String>()

    // The pieces of this class name the same dependencies differently.
    val chatStore: ProfileRepository
        get() = repo
    val cityMaps: CityRepository
        get() = cityRepos
    val city: CityRepository
        get() = cityRepos
    val clock: WeatherPort
        get() = weatherPort
    val cardStore: PersonaSeedStore
        get() = personaSeedStore
    val peerCardStore: PersonaSeedStore
        get() = personaSeedStore
    val profiles: PersonaSeedStore
        get() = personaSeedStore
    val geoStore: SchedulerService?
        get() = gate
    val settings: MetricsCollector?
        get() = metrics
    val networkClock: WeatherPort
        get() = weatherPort
    val cityReports: WeatherPort
        get() = weatherPort
    val placeDirectory: CityRepository
        get() = cityRepos
    val eventLog: ProfileRepository
        get() = repo


    // Timeline items recorded since the start of the local day of nowMs.
    private suspend fun loadDayItems(personaId: String, nowMs: Long): List<DayItem> {
        // With no dayCache the timeline is empty.
        if (dayCache == null) return emptyList()
        val zone = ZoneId.systemDefault()
        // Local midnight of nowMs in the system zone, in epoch millis. For 15:30 on a given day
        // this is 00:00 of that same day.
        val dayStart = java.time.Instant.ofEpochMilli(nowMs).atZone(zone).toLocalDate().atStartOfDay(zone).toInstant().toEpochMilli()
        // Only the 200 events that listEvents returns are scanned, so today's encounters outside
        // that batch are not listed.
        val events = repo.listEvents(personaId, 200)
        return events.filterIsInstance<CityEvent.SocialEncounter>().filter { d -> d.at >= dayStart }.sortedBy { it.at }.mapNotNull { item ->
            val name = item.withName
            // Encounters without a name are dropped from the timeline.
            if (name.isEmpty()) return@mapNotNull null
            val label = item.withLabel
            // An empty dialogueJson gives no lines. Otherwise each inner list becomes the pair of
            // its first two entries. An inner list with fewer than two entries throws into the
            // catch, like any parse error, and that empties the whole dialogue.
            val dialogue = if (item.dialogueJson.length > 0) try {
                Json { ignoreUnknownKeys = true }.decodeFromString<List<List<String>>>(item.dialogueJson).map { parts -> parts[0] to parts[1] }
            } catch (e: Exception) {
                emptyList()
            } else {
                emptyList()
            }
            DayItem(name, label, item.location, item.summary, dialogue, item.at)
        }
    }

    /**
     * Turns stored cash reasons into display labels. A "餐饮:" reason that Meal.parse can read
     * becomes the meal's display name and the place, joined by "·"; when parse returns null the
     * reason stays raw. "加餐:奶茶" becomes "加餐·奶茶". Any other reason is returned as is.
     */
    fun normalizeMealLabel(string: String): String {
        return if (string.startsWith("餐饮:")) Meal.parse(string)?.let { pair -> pair.first.displayName + "·" + pair.second } ?: string else if (string.startsWith("加餐:")) "加餐·" + string.removePrefix("加餐:") else string
    }

    /**
     * Builds a multi-line debug text of her runtime. loadProfile builds the runtime if it is
     * missing, and the state is read without taking her Mutex.
     */
    suspend fun buildLifeDump(personaId: String): String {
        val snap = repo.findProfile(personaId)
        val t = loadProfile(personaId)
        val s = t.currentState()
        val nowMs = System.currentTimeMillis()
        val at = TimeZone.currentSystemDefault()
        val nowLdt = Instant.fromEpochMilliseconds(nowMs).toLocalDateTime(at)
        // An empty position becomes null, so the place lookup is skipped and the raw position is
        // printed.
        val busyAoi = s.positionAoi.ifEmpty { null }
        val city = busyAoi?.let { code -> cityRepos.getCityForPersona(personaId).findPlace(code)?.name }
        val status = getStatusText(personaId)
        return buildString {
            append("=== LIFE DUMP persona=$personaId @ $nowLdt ===").append('\n')
            // The data-source line only tells whether repo holds a saved profile for her.
            append("数据源: ").append(if (snap == null) "无存档（seed 初值）" else "已存档演进").append('\n')
            append("presence=${s.presence} 位置=${s.positionAoi}（${city ?: s.positionAoi}）").append('\n')
            val transit = t.activeTransit
            append("在途=").append(if (transit == null) "无" else "→${transit.label()} ETA ${formatDuration(at, transit.etaMs())}").append('\n')
            append("出差=").append(t.isOnTrip()).append(" 目的地=").append(t.getTripDestination().ifEmpty { "-" }).append('\n')
            // Money is kept in fen. Integer division drops the remainder, so 12,345 fen prints as
            // ¥123.
            append("现金=${s.cash}分（¥${s.cash / 100L}） 储蓄=${s.savings}分（¥${s.savings / 100L}）").append('\n')
            append("needs: hunger=${"%.2f".format(s.hunger)} energy=${"%.2f".format(s.energy)} safety=${"%.2f".format(s.safety)} social=${"%.2f".format(s.social)}").append('\n')
            append("health=${"%.2f".format(s.healthValue)} 睡眠债=${"%.2f".format(t.getMorale())}h 生病=${t.isOnLeave(nowLdt.date)}").append('\n')
            append("占用: until=${formatDuration(at, s.busyUntilMs)} label='${s.busyLabel}'").append('\n')
            append("认知层: status='${t.getActivityLabel()}' moodText='${t.getNote()}' → 心情词='${status}'").append('\n')
            append("资产(${s.assets.size}): ${s.assets.joinToString("；") { it.toString() }}").append('\n')
            append("目标(${s.goals.size}): ${s.goals.joinToString("；") { it.toString() }}${if (s.retiredGoals.isNotEmpty()) "｜已了结(${s.retiredGoals.size}): ${s.retiredGoals.joinToString("、") { it.toString() }}" else ""}").append('\n')
            val unfulfilled = s.promises.filter { !it.isDone }
            append("承诺(${unfulfilled.size}未兑现/${s.promises.size}总): ${unfulfilled.joinToString("；") { it.toString() }.ifEmpty { "（无）" }}").append('\n')
            append("最近叙事: ${t.getRecentMemoryTexts().joinToString(" | ").ifEmpty { "（空）" }}").append('\n')
        }
    }

    /**
     * Lists only personas whose runtime has been built, either by prewarm or by any loadProfile
     * call.
     */
    fun listPersonaIds(): List<String> = sessions.keys.toList()

    suspend fun runTimedAction(
        personaId: String,
        poiId: String,
        poiName: String,
        verb: String,
        zh: String,
        energyCost: Double,
        hungerCost: Double,
        priceMinor: Long,
        durationMin: Int,
        atMs: Long
    ): LifeEvent? {
        // An empty id returns null before any lock is taken or runtime is created.
        if (personaId.isEmpty()) return null
        val lock = getRuntime(personaId)
        return lock.withLock {
            val sim = loadProfile(personaId)
            // The visit is logged, the snapshot saved and the drained events stored, all under the
            // lock. The visit result is returned whatever it is.
            val result = sim.tryStartVisit(poiId, poiName, verb, zh, energyCost, hungerCost, priceMinor, durationMin, atMs)
            sim.logAction(result)
            cacheSnapshot(personaId, sim)
            chatStore.saveEvents(personaId, sim.drainEvents())
            result
        }
    }

    fun isMealTime(epochMs: Long): Boolean {
        val hour = java.time.Instant.ofEpochMilli(epochMs).atZone(ZoneId.systemDefault()).hour
        // Both ranges include their end hour. 09:59 counts as meal time; 10:00 does not, and
        // neither does 16:59.
        return hour in 7..9 || hour in 17..19
    }

    /**
     * computeIfAbsent on a ConcurrentHashMap runs the lambda at most once per key, so racing
     * callers still share a single Mutex.
     */
    fun getRuntime(personaId: String): Mutex =
        cacheEntries.computeIfAbsent(personaId) { Mutex() }

    override suspend fun getStatusText(personaId: String): String {
        // No runtime gives an empty string; a blank note falls back to "平静".
        val sim = sessions[personaId] ?: return ""
        return sim.note.ifBlank { "平静" }
    }

    /**
     * A place's penalty for her mood when it answers the need she feels most: a meal place when she
     * is hungry, a rest place when she is tired, a safe place when she is uneasy, a lively place
     * when she is lonely.
     */
    fun getMoodPenalty(personaId: String, status: Status2): Int {
        // Each matching case gives -200. A non-matching case, or any other status, gives 0.
        return when (status) {
            Status2.HUNGRY -> if (activeAgents.contains(personaId)) -200 else 0
            Status2.TIRED -> if (expiredKeys.contains(personaId)) -200 else 0
            Status2.SAFE -> if (restTags.contains(personaId)) -200 else 0
            Status2.SOCIAL -> if (activeKeys.contains(personaId)) -200 else 0
            else -> 0
        }
    }

    suspend fun getCountsFor(personaId: String): Pair<PresenceState, String> {
        val sim = loadProfile(personaId)
        return sim.currentState().count() to sim.activityLabel
    }

    // --- User Presence ---

    fun loadUserPresence(): UserPresence? {
        // Returns null when metrics is absent, when the stored string is blank, or when decoding
        // fails; a decoding failure is logged. The companion's json ignores unknown keys.
        return try {
            metrics?.getDslString("user_presence", "current")?.takeIf { it.isNotBlank() }?.let {
                json.decodeFromString(UserPresence.serializer(), it)
            }
        } catch (e: Exception) {
            AppLogger.warn("LifeRuntimeHolder", "Failed to load user presence", e)
            null
        }
    }

    /**
     * Preloads the runtime of every stored persona.
     */
    suspend fun prewarmRuntimes() {
        val store = notifier ?: return
        val cards = store.getAllPersonasOnce()
        // Each persona is loaded on her own, so one failing card is logged and the rest still
        // load. Cancellation is rethrown to stop the loop.
        for (card in cards) {
            try { loadProfile(card.key()) } catch (e: CancellationException) { throw e } catch (e: Exception) { AppLogger.error("LifeRuntimeHolder", "prewarm $card.id failed", e) }
        }
        // The logged count covers all cards, including those that failed to load.
        AppLogger.info("LifeRuntimeHolder", "Prewarmed ${cards.size} persona runtimes")
    }

    override suspend fun loadItems(key: String): List<LifeEvent> {
        // A persona without a runtime gets an empty list. Unlike most methods here, this one never
        // builds a runtime for her.
        if (!sessions.containsKey(key)) return emptyList()
        // The actions are drained under her lock, so the drain does not interleave with the locked
        // tick and chat calls.
        getRuntime(key).withLock { return sessions[key]?.drainActions() ?: emptyList() }
    }

    fun savePresence(presence: UserPresence) {
        try {
            // No metrics means nothing is stored. An encoding or storage failure is logged, not
            // thrown.
            val value = metrics
            value?.setDslString("user_presence", "current", json.encodeToString(UserPresence.serializer(), presence))
        } catch (e: Exception) {
            AppLogger.warn("LifeRuntimeHolder", "Failed to save user presence", e)
        }
    }

    /**
     * Decides whether a tick saves. A save happens on force, when there is no baseline yet (the
     * first save after start), when ten minutes have passed since the last save, when any exact
     * field changed, or when a need moved by at least 0.02. Example: hunger going from 0.50 to
     * 0.51 with nothing else changed, five minutes after a save, returns false; 0.50 to 0.53
     * returns true.
     */
    fun shouldUpdateSnapshot(
        personaId: String,
        state: LifeState,
        force: Boolean,
        now: Long
    ): Boolean {
        if (force) return true
        val prev = snapshotBaseline[personaId] ?: return true
        // A missing save time counts as 0, which the ten-minute test passes for any real clock
        // time.
        val lastTs = lastSavedAt[personaId] ?: 0L
        if (now - lastTs >= 600_000L) return true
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
                differsSignificantly(prev.healthValue, state.healthValue) ||
                differsSignificantly(prev.todayWalkMeters, state.todayWalkMeters)
    }

    suspend fun cacheSnapshot(personaId: String, sim: DailyLifeSimulator) {
        // The saved copy replaces heldCount with the pending count, and that copy becomes the
        // comparison baseline.
        val st = sim.currentState.copy(heldCount = sim.getPendingCount())
        chatStore.saveLifeSnapshot(personaId, st, 20260710L)
        snapshotBaseline[personaId] = st
        // The save time here is the wall clock, while shouldUpdateSnapshot compares against the
        // tick time its caller passes in.
        lastSavedAt[personaId] = System.currentTimeMillis()
    }

    // Describes the latest meal: either still being eaten, or finished less than two hours ago.
    override suspend fun buildMealStatusMessage(personaId: String): String? {
        // Only a persona with a runtime gets a meal message.
        val sim = sessions[personaId] ?: return null
        val now = System.currentTimeMillis()
        val dayMs = now
        // Reads events from epoch 0 up to now, at most 200. The meal described is the first "餐饮:"
        // cash event in the order listEventsBetween returns them.
        val events = chatStore.listEventsBetween(personaId, 0L, dayMs, 200)
        val mealEvent = events.firstOrNull { e ->
            e is CityEvent.CashDelta && e.reason.startsWith("餐饮:")
        } as? CityEvent.CashDelta ?: return null
        val mealDesc = Meal.parse(mealEvent.reason) ?: return null
        val meal = mealDesc.component1()
        val locationName = mealDesc.component2()
        // Takeout is marked by the reason's third ':'-separated field being equal to "takeout".
        val isTakeout = mealEvent.reason.split(":").getOrNull(2) == "takeout"
        // Spending is a negative delta in fen, so -3,550 becomes 35 yuan, with the remainder
        // dropped.
        val costYuan = -mealEvent.delta / 100
        val mealLocationStr = when {
            locationName == "在家做" -> "自己在家做的"
            isTakeout -> "从「${locationName}」点的外卖"
            else -> "在「${locationName}」吃的"
        }
        // The eating case wins over the just-finished case, and it does not update lastMealEnds.
        if (sim.currentState.presence == PresenceState.EATING && sim.getMealInProgress() != null) {
            val meal2 = sim.getMealInProgress()!!
            val endMs = meal2.endTimeMs
            // At least one minute is shown, even when the meal's end time has already passed.
            val remainingMin = ((endMs - now) / 60_000L).coerceAtLeast(1L)
            return "【你正在吃饭】你正在吃${meal.displayName}——$mealLocationStr，花了 ¥$costYuan。大约还要 $remainingMin 分钟吃完。如果有人说话，边吃边说就行，语气随意一点。"
        }
        val lastEndTime = lastMealEnds[personaId] ?: -1L
        // Example: a meal at 12:00, asked about at 12:45 with no mark yet, gives the 45-minute
        // message and sets the mark to 12:00. Asked again at 12:50, the meal's time equals the
        // mark, so null is returned. Meals older than two hours (7,200,000 ms) are never reported.
        if (mealEvent.at > lastEndTime && now - mealEvent.at < 7_200_000L) {
            lastMealEnds[personaId] = mealEvent.at
            val elapsedMin = ((now - mealEvent.at) / 60_000L).coerceAtLeast(1L)
            return "【你刚吃完饭】你${elapsedMin}分钟前吃了${meal.displayName}——$mealLocationStr，花了 ¥$costYuan。现在已经吃完了。"
        }
        return null
    }

    override suspend fun getSessionSummary(personaId: String): MentalSnapshot {
        // Without a runtime, an empty summary with time 0 is returned.
        val sim = sessions[personaId]
        return if (sim != null) {
            MentalSnapshot(sim.activityLabel, sim.note, sim.activityLabelTime)
        } else {
            MentalSnapshot("", "", 0L)
        }
    }

    override suspend fun getLocationName(personaId: String): String {
        // No nameProvider, or no stored state for her, gives an empty name.
        val provider = nameProvider ?: return ""
        val state = provider.loadPersonaState(personaId)
        return state?.locationName ?: ""
    }

    // Her stored position (persona_states) as her city map names it.
    private val PersonaState.locationName: String
        get() = placeName(id, lifePositionAoi)

    /** Her memories of the last while (DailyLifeSimulator.getRecentMemories), none while she has no runtime. */
    override suspend fun listItems(personaId: String, sinceMs: Long): List<EventRecord> {
        return sessions[personaId]?.getRecentMemories(sinceMs) ?: emptyList()
    }

    override suspend fun applySessionUpdate(personaId: String, gain: Double, label: String, consumedMs: Long) {
        // The gain is applied under her lock, but no snapshot is saved and no events are stored
        // here.
        val mutex = getRuntime(personaId)
        mutex.withLock {
            val rt = loadProfile(personaId)
            rt.applyGains(gain, label, consumedMs)
        }
    }

    fun startWorldClock() {
        val current = job
        // A loop that is still active is left alone; one that has finished or been cancelled is
        // replaced.
        if (current != null && current.isActive) {
            return
        }
        job = workerScope.launch {
            // Prewarming runs inside the loop's coroutine, before the first tick, so that stored
            // personas have runtimes to tick.
            prewarmRuntimes()
            while (true) {
                // The first tick comes a full minute after start.
                delay(60000L)
                val now = System.currentTimeMillis()
                // The keys are copied, so runtimes built during a tick join the next one. Inside
                // processEncounters, each persona's tick waits for her own lock.
                for (personaId in sessions.keys.toList()) {
                    try {
                        processEncounters(personaId, now)
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so that cancelling job ends the loop. Any other
                        // failure only skips that persona for this tick.
                        throw e
                    } catch (e: Exception) {
                        AppLogger.error("LifeRuntimeHolder", "WorldClock tick $personaId failed", e)
                    }
                }
            }
        }
        AppLogger.info("LifeRuntimeHolder", "WorldClock started")
    }

    override suspend fun markSeen(personaId: String) {
        // Records the wall-clock time the user last saw her; processEncounters passes it on to
        // recordVisit and to the schedule.
        lastSeenAt[personaId] = System.currentTimeMillis()
    }

    override suspend fun cityName(personaId: String): String {
        // A missing or empty city gives "". Otherwise CityNames turns the stored value into its
        // display name.
        val city = cardStore.get(personaId)?.city?.takeIf { it.length > 0 }
        if (city != null) {
            return CityNames.displayName(city)
        }
        return ""
    }

  // This section holds part of the DailyPlanner class: teleporting a user to an agent, counting
  // daily activity, reading today's plan note, and processing and listing social encounters.

  // --- Action-based presence ---

  /** Moves the user's presence to the target persona's current location. */
  fun teleportToAgent(targetPersonaId: String, alias: String): Boolean {
    // Only a persona with a runtime and a non-blank position can be a target. Otherwise nothing is
    // saved and false is returned.
    val t = sessions[targetPersonaId] ?: return false
    val loc = t.currentState().positionAoi.takeIf { it.isNotBlank() } ?: return false
    savePresence(
        UserPresence(
            alias,
            loc,
            kind = UserPresence.Kind.TELEPORT_TO_AGENT,
        )
    )
    // The teleport is recorded in settings only when settings exist.
    settings?.let { SettingsSync.recordTeleport(it, targetPersonaId) }
    AppLogger.info("LifeRuntimeHolder", "User teleported to $targetPersonaId at $loc")
    return true
  }

  override suspend fun incrementDailyCount(personaId: String, isFresh: Boolean) {
    // Without a runtime, nothing is counted.
    val t = sessions[personaId] ?: return
    val mx = getRuntime(personaId)
    mx.withLock {
      // Every call raises the pending count by one; only fresh calls also touch the day's fresh
      // count.
      t.raisePendingCount(t.pendingCount + 1)
      if (isFresh) {
        val today = LocalDate.now().toString()
        // The day is the system-default ISO date. The first fresh call on a new day resets the
        // count to 0 and then raises it to 1.
        if (freshCountDay[personaId] != today) {
          freshCountDay[personaId] = today
          freshCounts[personaId] = 0
        }
        freshCounts[personaId] = (freshCounts[personaId] ?: 0) + 1
      }
    }
  }

  override suspend fun findRelatedPersonaName(
      personaId: String,
      fromTs: Long,
  ): String? {
    // Returns null, without building a runtime, when she has none.
    if (sessions[personaId] == null) return null
    val today = LocalDate.now().toString()
    val mx = getRuntime(personaId)
    return mx.withLock {
      val t = loadProfile(personaId)
      val state = t.currentState()
      // Only surface it if the plan actually targets today — never leak a stale day's plan.
      if (state.dayPlanTargetDate == today && state.dayPlanInnerVoice.isNotBlank())
          state.dayPlanInnerVoice
      else null
    }
  }

  override suspend fun getDescription(personaId: String): String {
    // Returns the raw stored city, whereas cityName returns its display name. An empty city gives
    // "".
    return peerCardStore.get(personaId)?.city?.takeIf { it.isNotEmpty() } ?: ""
  }

  override suspend fun processEncounters(personaId: String, currentMs: Long) {
    val mx = getRuntime(personaId)
    mx.withLock {
      val t = loadProfile(personaId)
      val p = peerCardStore.get(personaId)
      val rawCity = p?.city ?: ""
      // A persona without a city returns from here, so on every tick she gets no weather, date
      // rollover, schedule step or save. withLock still releases the lock.
      if (rawCity.isEmpty()) return
      // The city is normalized and then cleaned before the weather lookup.
      val normCity = TextNormalizer.normalize(rawCity)
      val cleanCity = TextNormalizer.clean(normCity)
      val weather = networkClock.fetchWeather(cleanCity)

      // -1 stands for never seen.
      val lastSeen = lastSeenAt[personaId] ?: -1L
      // The day is rolled over before the simulation catches up, so yesterday's meals are counted as
      // yesterday's.
      syncToDate(t, currentMs, weather)
      t.recordVisit(currentMs, weather?.condition, lastSeenMs = lastSeen)
      runSchedule(t, personaId, currentMs, lastSeen, weather)

      val events = t.drainEvents()
      // The compared state carries the pending count in heldCount, the same way cacheSnapshot
      // saves it, so a change in that count alone triggers a save.
      val newState = t.currentState().copy(heldCount = t.pendingCount)
      // Any drained event forces a save.
      if (shouldUpdateSnapshot(personaId, newState, events.isNotEmpty(), currentMs)) {
        cacheSnapshot(personaId, t)
      }
      // The events are stored whether or not the snapshot was saved.
      chatStore.saveEvents(personaId, events)
    }
  }

  override suspend fun buildEncounterMessages(currentPersonaId: String, limit: Int): List<String> {
    val s = geoStore ?: return emptyList()
    val cache = dayCache ?: return emptyList()
    // The cache is filled from geoStore only while it is empty, skipping empty values. Once it
    // holds anything, later changes in geoStore are not copied.
    if (cache.isEmpty()) {
      s.getAll().forEach { entry -> if (entry.value.isNotEmpty()) cache[entry.key] = entry.value }
    }
    val now = System.currentTimeMillis()
    val zone = ZoneId.systemDefault()
    val todayId = java.time.Instant.ofEpochMilli(now).atZone(zone).toLocalDate().toString()
    // currentDay is shared by all personas. The first call on a new local day clears the shown ids
    // of every persona, not only this one.
    if (todayId != currentDay) {
      currentDay = todayId
      shownEncounterIds.clear()
    }
    val todayStart =
        java.time.Instant.ofEpochMilli(now).atZone(zone).toLocalDate().atStartOfDay(zone).toInstant()
            .toEpochMilli()
    // A concurrent set, so calls for the same persona can add ids at the same time.
    val shown = shownEncounterIds.computeIfAbsent(currentPersonaId) { ConcurrentHashMap.newKeySet<String>() }
    // Picks today's encounters and overheard chats among the 200 events that listRecentEvents
    // returns, in EventOrder, leaving out those already shown and keeping at most limit of them.
    val fresh =
        chatStore
            .listRecentEvents(currentPersonaId, 200)
            .filter { ev ->
              ev.at >= todayStart &&
                  (ev is CityEvent.SocialEncounter || ev is CityEvent.Eavesdropped)
            }
            .sortedWith(EventOrder())
            .filter { it.id !in shown }
            .take(limit)
            .filter { shown.add(it.id) }
    return fresh
        .map { ev ->
          when (ev) {
            is CityEvent.SocialEncounter -> {
              // An empty location shows as "某处".
              val loc = ev.location.takeIf { it.isNotEmpty() } ?: "某处"
              // When a label is present, it follows the name in full-width brackets.
              val who =
                  ev.withLabel
                      .takeIf { it.isNotEmpty() }
                      ?.let { "${ev.withName}（$it）" }
                      ?: ev.withName
              val suffix = ev.summary.takeIf { it.isNotEmpty() }?.let { "。$it" } ?: ""
              "在$loc 碰到了$who$suffix"
            }
            is CityEvent.Eavesdropped -> {
              val loc = ev.location.takeIf { it.isNotEmpty() } ?: "某处"
              val co = ev.summary.takeIf { it.isNotEmpty() } ?: "简短交流"
              // A blank alias shows as "主人".
              val me = ev.userAlias.takeIf { it.isNotBlank() } ?: "主人"
              "$loc · 你和${ev.otherAgentName}聊到\"$co\"，$me 当时在旁。"
            }
            else -> ""
          }
        }
        .filter { it.isNotEmpty() }
  }

    override suspend fun execute(sessionId: String): Int {
        // No runtime gives 0. The pending count is taken under her lock, the same lock
        // incrementDailyCount uses to raise it.
        val sim = sessions[sessionId] ?: return 0
        val runtime = getRuntime(sessionId)
        runtime.withLock {
            return sim.takePendingCount()
        }
    }

    override suspend fun getCount(sessionId: String): Int {
        // Read without her lock; no runtime gives 0.
        return sessions.get(sessionId)?.pendingCount ?: 0
    }

    override suspend fun getPageAt(sessionId: String, atMs: Long): CalendarBlock? {
        return sessions[sessionId]?.getCalendarBlock(atMs)
    }

    override suspend fun getTitle(sessionId: String): String {
        return sessions[sessionId]?.activityLabel ?: ""
    }

    override suspend fun getInfo(sessionId: String): CommuteStatus? {
        // Null when she has no runtime or is not in transit. The status is built from the
        // transit's target, arrival time, mode and origin.
        val sim = sessions[sessionId] ?: return null
        val transit = sim.activeTransit ?: return null
        return CommuteStatus(
            transit.toAoi,
            transit.arriveAt,
            transit.mode,
            transit.fromAoi,
        )
    }

    /** The persona's runtime, built once and then kept in [sessions], where the world clock ticks it. */
    suspend fun loadProfile(personaId: String): DailyLifeSimulator = lifeSimulator.loadProfile(personaId)

    /** Where the user last went in her city (a teleport to her), or null. */
    fun currentPresence(): UserPresence? = loadUserPresence()

    // The area's name in her city map; an empty position gives "".
    private fun placeName(personaId: String, aoi: String): String =
        if (aoi.isEmpty()) "" else cityRepos.getCityForPersona(personaId).findPlace(aoi)?.name ?: aoi

    /** Her activity, place and mood for the chat's status line. */
    suspend fun statusFor(personaId: String): PersonaStatus {
        // Builds the runtime if needed and reads it without her lock.
        val sim = loadProfile(personaId)
        val s = sim.currentState()
        return PersonaStatus(s.presence, sim.activityLabel, placeName(personaId, s.positionAoi), sim.note)
    }

    /**
     * Her life as the status, home, ledger and city screens show it: needs, money, place, trip,
     * meals, goals, the last cash changes (newest first, each with the balance right after it) and
     * the day's encounters. Callers run [processEncounters] first so that it is up to date.
     */
    suspend fun buildReport(personaId: String): LifeStatusSnapshot {
        val sim = loadProfile(personaId)
        val s = sim.currentState()
        val now = System.currentTimeMillis()
        val today = Instant.fromEpochMilliseconds(now).toLocalDateTime(TimeZone.currentSystemDefault()).date
        val transit = sim.activeTransit
        val events = repo.listRecentEvents(personaId, 200)
        // balance starts at the current cash. Each line, newest first, records it before that
        // line's delta is taken back out. Example: cash 1,000 with the newest delta -200 and then
        // +500 gives balances of 1,000 and 1,200.
        var balance = s.cash
        val fundFlow = events.filterIsInstance<CityEvent.CashDelta>().sortedByDescending { it.at }.take(20)
            .map { e -> FundFlow(e.at, e.delta, normalizeMealLabel(e.reason), balance).also { balance -= e.delta } }
        // The weather is looked up only for a non-empty city. A failed lookup gives null, which
        // shows as an empty temperature and condition.
        val weather = cardStore.get(personaId)?.city?.takeIf { it.isNotEmpty() }
            ?.let { runCatching { weatherPort.fetchWeather(TextNormalizer.clean(TextNormalizer.normalize(it))) }.getOrNull() }
        // Arrival minutes are floored at 0. Nearby names are up to six POIs whose area is her
        // current position. Goals are the open ones only: progress 3 of target 4 gives 75, the
        // value is held within 0..100, and a target of 0 gives 0. Event lines are newest first,
        // and events the formatter cannot describe are skipped before the eight are taken.
        return LifeStatusSnapshot(
            personaId, s.presence, placeName(personaId, s.positionAoi),
            transit?.let { placeName(personaId, it.toAoi) }, transit?.mode,
            transit?.let { ((it.arriveAt - now) / 60_000L).coerceAtLeast(0L).toInt() },
            cityRepos.getCityForPersona(personaId).pois.filter { it.aoiId == s.positionAoi }.take(6).map { it.name },
            sim.isOnTrip, sim.tripDestination, getStatusText(personaId), sim.activityLabel, sim.note,
            s.hunger, s.energy, s.safety, s.social, s.healthValue, sim.morale, sim.isOnLeave(today),
            s.busyLabel, s.busyUntilMs, s.cash, s.savings,
            s.assets.map { AssetLine(it.kind.name, it.name, it.value, it.tenure.name, it.isHome) },
            s.goals.filter { !it.done }.map { GoalProgress(it.title, if (it.target > 0.0) (100 * it.progress / it.target).toInt().coerceIn(0, 100) else 0, it.dueDay) },
            fundFlow,
            events.sortedByDescending { it.at }.mapNotNull { EventTextFormatter.INSTANCE.describe(it) }.take(8),
            s.todayWalkMeters, s.todayExerciseMinutes, s.mealPlanSlot, s.mealPlanPlace, s.mealPlanDay,
            weather?.tempC ?: "", weather?.condition ?: "",
            loadDayItems(personaId, now),
        )
    }

    /**
     * Runs one life:: command for the persona as her goals page sends it
     * (`life::goal_retire({"id":…,"reason":…})`) and stores what it changed.
     */
    suspend fun sendCommand(personaId: String, command: String, nowMs: Long) {
        // The name is a run of word characters. The arguments are everything between the '(' after
        // the name and the last ')', and DOT_MATCHES_ALL lets them span lines. A command that does
        // not match returns before any lock is taken.
        val call = Regex("""life::(\w+)\((.*)\)""", RegexOption.DOT_MATCHES_ALL).find(command.trim()) ?: return
        // Arguments that are not a JSON object become an empty one, so optString gives empty
        // strings.
        val args = runCatching { org.json.JSONObject(call.groupValues[2]) }.getOrElse { org.json.JSONObject() }
        getRuntime(personaId).withLock {
            val sim = loadProfile(personaId)
            // Only goal_retire changes her. For any other name, the snapshot is still saved and
            // the drained events are still stored.
            when (call.groupValues[1]) {
                "goal_retire" -> sim.retireGoalSilently(args.optString("id"), args.optString("reason"), nowMs)
                else -> AppLogger.info("LifeRuntimeHolder", "life command ${call.groupValues[1]} is not handled here")
            }
            cacheSnapshot(personaId, sim)
            chatStore.saveEvents(personaId, sim.drainEvents())
        }
    }

    /**
     * Passed to LifeToolExecutor.planAdjutantRoute for each intent call in dispatchMove.
     */
    val promptBuilder = NavigationAdjutant(llmGateway)

    // The runtime lock under the name DailyPlanner.8 gives it.
    fun runtime(personaId: String): Mutex = getRuntime(personaId)

    // Her city as move::intent's adjutant names it.
    suspend fun getSummary(personaId: String): String = cityName(personaId)

    /** Her whole life state as the life secretary reads it (null while she has no runtime). */
    override suspend fun buildTripCard(personaId: String): String? {
        // Returns null, without building a runtime, when she has none.
        if (sessions[personaId] == null) return null
        val mutex = getRuntime(personaId)
        return mutex.withLock {
            val sim = loadProfile(personaId)
            val attach = LifeSecretary.PromptBuilder
            val state2 = sim.currentState
            val now = System.currentTimeMillis()
            val cfg = cityMaps.getCityForPersona(personaId)
            // A position starting with "TRIP:" means she is away; the rest of the position is
            // shown after the away label.
            val currentInCity = !state2.positionAoi.startsWith("TRIP:")
            val locationName = if (currentInCity) {
                val aoi = state2.positionAoi
                if (aoi.isEmpty()) {
                    "位置未知"
                } else {
                    val aoiNode = cfg.findPlace(aoi)
                    aoiNode?.name ?: aoi
                }
            } else {
                "外地出差·" + state2.positionAoi.removePrefix("TRIP:")
            }
            val transit = sim.activeTransit
            val movementInfo = if (transit != null) {
                // The transit's subLabel names the destination when it is set. Otherwise the
                // destination is the city's name for the target area, or the target with any TRIP:
                // prefix removed.
                val toName = transit.subLabel.ifEmpty {
                    cfg.findPlace(transit.toAoi)?.name
                        ?: transit.toAoi.removePrefix("TRIP:")
                }
                // Whole minutes left, floored at 0 once the arrival time has passed.
                val remaining = ((transit.arriveAt - now) / 60_000).coerceAtLeast(0L)
                TransportModes.INSTANCE.getModeLabel(transit.mode) + "去$toName（约 $remaining 分钟后到）"
            } else null
            val gender = cardStore.get(personaId)?.gender ?: ""
            // The pronoun is chosen from the card's gender; a missing card or gender counts as not
            // male.
            val genderRule = if (GenderRules.isMale(gender)) "他" else "她"
            val defaultAoiId = ""
            val currentAoiId = sim.getCurrentAoi()
            val cityMap = attach.buildCityMap(cfg, currentAoiId, sim.getWorkAoi(), genderRule)
            // One hard-coded persona id gets a fixed anchor area; every other persona gets an
            // empty anchor.
            val anchorAoiId = if (personaId == "su_xiaowan") "500101001" else defaultAoiId
            val nearby = attach.buildNearbyPlaces(cfg, state2.positionAoi, PersonaStory.dominantNeed(state2), currentAoiId, anchorAoiId)
            val goalNote = MemoryTextBuilder.INSTANCE.goalNote(state2, now, genderRule)
            val stateSummary = attach.buildStateSummary(sim, locationName, movementInfo, now, cityMap, nearby, goalNote)
            stateSummary
        }
    }

    /**
     * Runs the tool calls found in a persona's reply while holding the persona's lock: the
     * calls other than `intent` and `cancel` run first, then the `cancel` and `intent` calls
     * in the order the reply gives them. Returns the reply as cleaned by
     * [LifeToolExecutor.cleanReply], or the reply unchanged when it holds no tool calls.
     */
    override suspend fun dispatchMove(
        personaUuid: String,
        replyText: String,
        nowMs: Long,
        chatConfig: AgentConfig?
    ): String {
        val calls = LifeToolExecutor.splitReply(replyText)
        // A reply without tool calls comes back unchanged, and no lock is taken.
        if (calls.isEmpty()) return replyText
        // partition keeps the reply's order within each group, and the non-move calls run before
        // any cancel or intent.
        val (intents, other) = calls.partition { it.name == "intent" || it.name == "cancel" }
        val runtime = runtime(personaUuid)
        runtime.withLock {
            val simulator = loadProfile(personaUuid)
            val cityGraph = city.getCityForPersona(personaUuid)
            for (call in other) {
                LifeToolExecutor.dispatch(call, simulator, cityGraph, nowMs)
            }
            for (call in intents) {
                if (call.name == "cancel") {
                    // A cancel reports the interruption with its reason, or with an empty reason
                    // when none is given.
                    LifeToolExecutor.reportInterrupted(simulator, nowMs, call.args["reason"] as String? ?: "")
                    continue
                }
                if (call.name != "intent") continue
                // An intent without a query is skipped.
                val query = call.args["query"] as String? ?: continue
                // Without a chat config the intent falls back to a plain commute.
                if (chatConfig == null) {
                    // A blank query declares nothing and is skipped.
                    if (query.isNotBlank()) {
                        LifeToolExecutor.dispatch(
                            LifeToolCall("commute", mapOf("to" to query)),
                            simulator, cityGraph, nowMs
                        )
                    }
                    continue
                }
                // A failed route plan is logged and skipped; coroutine cancellation still propagates.
                try {
                    // getSummary gives her city's display name and getDescription gives the raw
                    // stored city; both go to the route planner.
                    val summarize: String = getSummary(personaUuid)
                    val systemPrompt: String = getDescription(personaUuid)
                    LifeToolExecutor.planAdjutantRoute(
                        query, simulator, cityGraph, nowMs,
                        promptBuilder, chatConfig, summarize, systemPrompt
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Logger2.error("LifeRuntimeHolder", "move::intent failed for $query", e)
                }
            }
            // The snapshot and drained events are saved once, after all calls have run, still
            // under the lock.
            cacheSnapshot(personaUuid, simulator)
            chatStore.saveEvents(personaUuid, simulator.drainEvents())
        }
        // The cleaned reply is returned even when some route plans failed.
        return LifeToolExecutor.cleanReply(replyText)
    }

    // What the day's routine has her do at tickMs (DailyLifeSimulator.decideNextAction), under the
    // names runSchedule acts on.
    enum class Activity {
        MORNING_COMMUTE, HOMEBODY, SLEEP, AT_WORK, EVENING_HOME, WINDING_DOWN, GOING_OUT, MORNING_BREAKFAST,
        LUNCH_BREAK, DINNER, CO_LIVING, LIBRARY_STUDY, CAFE_SIDEJOB, NETWORKING, AIRPORT_TRANSIT,
    }

    // When the routine asks nothing of her, a meal planned in chat is due in its window (the routine
    // leaves planned meals to the plan), and on a day off she winds down at home once her outing is over.
    private fun DailyLifeSimulator.activityAt(tickMs: Long, lastSeenMs: Long): Activity? =
        routineActivityAt(tickMs, lastSeenMs) ?: when (plannedMealDue(tickMs, TimeZone.currentSystemDefault())) {
            Meal.MealInfo.BREAKFAST -> Activity.MORNING_BREAKFAST
            Meal.MealInfo.LUNCH -> Activity.LUNCH_BREAK
            Meal.MealInfo.DINNER -> Activity.DINNER
            // With no meal due, WINDING_DOWN is returned only once her outing is over. Otherwise
            // the result is null, and runSchedule then does nothing but apply a due meal.
            null -> Activity.WINDING_DOWN.takeIf { isOutingOver(tickMs, TimeZone.currentSystemDefault()) }
        }

    /**
     * Maps the routine's Activity2 onto Activity. Going to school maps to AT_WORK and returning
     * from school to HOMEBODY. WAKE and no action give null, which lets activityAt try a planned
     * meal.
     */
    private fun DailyLifeSimulator.routineActivityAt(tickMs: Long, lastSeenMs: Long): Activity? =
        when (decideNextAction(tickMs, TimeZone.currentSystemDefault(), lastSeenMs)) {
            Activity2.DEPART_WORK -> Activity.MORNING_COMMUTE
            Activity2.RETURN_HOME -> Activity.EVENING_HOME
            Activity2.GO_TO_SCHOOL -> Activity.AT_WORK
            Activity2.RETURN_FROM_SCHOOL -> Activity.HOMEBODY
            Activity2.EAT_BREAKFAST -> Activity.MORNING_BREAKFAST
            Activity2.EAT_LUNCH -> Activity.LUNCH_BREAK
            Activity2.EAT_DINNER -> Activity.DINNER
            Activity2.SLEEP -> Activity.SLEEP
            Activity2.ATTEND_CLUB -> Activity.CO_LIVING
            Activity2.GO_TO_LIBRARY -> Activity.LIBRARY_STUDY
            Activity2.GO_TO_CAFE -> Activity.CAFE_SIDEJOB
            Activity2.ATTEND_BANQUET -> Activity.NETWORKING
            Activity2.GO_TO_AIRPORT -> Activity.AIRPORT_TRANSIT
            Activity2.WEEKEND_OUTING -> Activity.GOING_OUT
            Activity2.WAKE, null -> null
        }

    // DailyPlanner.4 calls this class's own route, meal and planned-meal steps with the simulator
    // as receiver.
    @JvmName("routeFor") private fun DailyLifeSimulator.applyMetroRoute(toAoi: String, nowMs: Long, personaId: String) = applyMetroRoute(this, toAoi, nowMs, personaId)
    /**
     * Each extension and the member it forwards to compile to the same JVM signature, because the
     * receiver becomes the first parameter, so each extension needs its own JvmName.
     */
    @JvmName("serveFor") private fun DailyLifeSimulator.serveMeal(slot: Meal.MealInfo, nowMs: Long, personaId: String, weather: WeatherInfo?) = serveMeal(this, slot, nowMs, personaId, weather)
    @JvmName("applyEventFor") private fun DailyLifeSimulator.applyEvent(personaId: String, nowMs: Long, lastSeenMs: Long) = applyEvent(this, personaId, nowMs, lastSeenMs)

    // Carries out the persona's activity at tickMs; when the settings claim the card,
    // movement and outings are skipped and no event is applied.
    private suspend fun runSchedule(sim: DailyLifeSimulator, cardKey: String, tickMs: Long, lastSeenMs: Long, weather: WeatherSnapshot?) {
        // Without settings, nothing is silent.
        val silent = settings?.allows(cardKey) ?: false
        when (sim.activityAt(tickMs, lastSeenMs = lastSeenMs)) {
            // This return leaves runSchedule itself, so a silent persona's movement tick also
            // skips the applyEvent at the end.
            Activity.MORNING_COMMUTE -> { if (silent) return; sim.applyMetroRoute(sim.workAoi, tickMs, cardKey) }
            // Sleeping sends her home too, the same as a homebody day.
            Activity.HOMEBODY, Activity.SLEEP -> { if (silent) return; sim.applyMetroRoute(sim.homeAoi, tickMs, cardKey) }
            Activity.AT_WORK -> { if (silent) return; sim.applyMetroRoute(sim.workAoi, tickMs, cardKey) }
            Activity.EVENING_HOME, Activity.WINDING_DOWN -> { if (silent) return; sim.applyMetroRoute(sim.homeAoi, tickMs, cardKey) }
            Activity.GOING_OUT -> {
                if (silent) return
                val ip = cardStore.get(cardKey)
                // The spots come from the resolver, keyed by the host that CityHosts takes from
                // her card's city.
                val city = CityHosts.takeHost(ip?.city ?: "")
                val spots = cityAddressResolver.findByKey(city)
                val mobility = MobilityProfile.FACTORY.forKind(sim.personaKind)
                val preferred = spots.filter { it.aoiId() in mobility.outingCats }
                // Spots in her mobility profile's outing categories are preferred; if none match,
                // any spot can be chosen.
                val pool = preferred.ifEmpty { spots }
                if (pool.isNotEmpty()) {
                    // Seeded by the day, so the same spot is picked all day long
                    val rng = Random(LocalDate.now().toEpochDay() * 31L xor 0x1352766L)
                    val spot: POI = pool[rng.nextInt(pool.size)]
                    // The target is the area whose centre is closest, in straight-line distance,
                    // to the spot. If that area is where she already is, or the city has no areas,
                    // she is only announced at the spot and does not move.
                    val target = cityMaps.getCityForPersona(cardKey).allAois()
                        .minByOrNull { hypot(it.x - spot.x, it.y - spot.y) }
                    if (target != null && target.aoiId() != sim.currentState().currentAoi) {
                        sim.announce("\u5728${spot.name}")
                        sim.applyMetroRoute(target.aoiId(), tickMs, cardKey)
                    } else sim.announce("\u5728${spot.name}\u901b\u901b")
                }
            }
            // The meal slot is marked before serveMeal, so it stays marked even when serveMeal
            // returns early for want of an agreed plan.
            Activity.MORNING_BREAKFAST -> { sim.markMeal(Meal.MealInfo.BREAKFAST, tickMs); sim.serveMeal(Meal.MealInfo.BREAKFAST, tickMs, cardKey, weather) }
            Activity.LUNCH_BREAK -> { sim.markMeal(Meal.MealInfo.LUNCH, tickMs); sim.serveMeal(Meal.MealInfo.LUNCH, tickMs, cardKey, weather) }
            Activity.DINNER -> { sim.markMeal(Meal.MealInfo.DINNER, tickMs); sim.serveMeal(Meal.MealInfo.DINNER, tickMs, cardKey, weather) }
            Activity.CO_LIVING -> { sim.announce("\u5728\u53c2\u52a0\u793e\u56e2\u6d3b\u52a8"); sim.logAction(LifeEvent.SystemNudge("\u4eca\u5929\u53c2\u52a0\u4e86\u793e\u56e2\u6d3b\u52a8")) }
            Activity.LIBRARY_STUDY -> sim.announce("\u5728\u56fe\u4e66\u9986\u81ea\u4e60")
            Activity.CAFE_SIDEJOB -> {
                val city = cityMaps.getCityForPersona(cardKey)
                val here = city.coordinateOf(sim.currentState().currentAoi)
                // Picks the nearest cafe or tea shop around her current area by straight-line
                // distance. If her area has no coordinate or no such shop, a fixed fallback name
                // is used.
                val cafe = here?.let { c -> city.shopsAround(sim.currentState().currentAoi)
                    .filter { it.category in setOf("cafe", "\u5496\u5561\u9986", "\u732b\u5496", "tea", "\u8336\u9986") }
                    .minByOrNull { hypot(it.x - c.x, it.y - c.y) }?.name } ?: "\u9644\u8fd1\u7684\u5496\u5561\u9986"
                sim.announce("\u5728${cafe}\u5de5\u4f5c")
            }
            Activity.NETWORKING -> sim.announce("\u5728\u53c2\u52a0\u5546\u52a1\u665a\u5bb4")
            Activity.AIRPORT_TRANSIT -> sim.announce("\u5728\u53bb\u673a\u573a\u7684\u8def\u4e0a")
            else -> {}
        }
        // Every path that does not return early ends here, so findMeal can still pick a meal for
        // her to eat on her own.
        sim.applyEvent(cardKey, tickMs, lastSeenMs)
    }

    fun applyEvent(t: DailyLifeSimulator, personaId: String, nowMs: Long, lastSeenMs: Long) {
        // A meal slot that findMeal returns for this tick is eaten through eatMealSelf; no slot
        // means nothing happens.
        val meal = t.findMeal(nowMs, lastSeenMs)
        if (meal != null) {
            eatMealSelf(t, meal, personaId, nowMs)
        }
    }

    /**
     * Decides whether she skips going out for a meal. Breakfast never skips, being away from home
     * never skips, and being on leave always skips. Otherwise the chance is 0.7 for rain, snow,
     * storm or thunder, 0.45 above 32°C or below 5°C, and 0.25 in all other cases. Example: dinner
     * at home at 35°C and dry skips when the roll is below 0.45.
     */
    fun rollWeatherMealSkip(slot: Meal.MealInfo, atHome: Boolean, onLeave: Boolean, weather: WeatherInfo?, rng: ProfileContext): Boolean {
        if (slot == Meal.MealInfo.BREAKFAST) return false
        if (!atHome) return false
        if (onLeave) return true

        val condition = weather?.condition?.lowercase().orEmpty()
        // Without a temperature reading, only wetness can raise the chance.
        val tempC = weather?.tempC?.let { WeatherData.parseTemperature(it) }
        val wet = listOf("雨", "雪", "rain", "snow", "storm", "thunder").any { condition.contains(it) }
        val extreme = tempC != null && (tempC > 32.0 || tempC < 5.0)

        val chance = when {
            wet -> 0.7
            extreme -> 0.45
            else -> 0.25
        }
        return rng.nextDouble() < chance
    }

    /**
     * Serves the planned meal for the persona at the given slot and logs the result.
     */
    fun serveMeal(
        sim: DailyLifeSimulator,
        slot: Meal.MealInfo,
        nowMs: Long,
        personaId: String,
        weather: WeatherInfo?
    ) {
        // The meal's date is taken in the system zone, so the plan lookup and the day's random
        // seed follow local midnight.
        val date = LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(nowMs), ZoneId.systemDefault()).toLocalDate()
        // Only a meal agreed beforehand is served: a planned place for the slot or, for dinner, a
        // dinner place or a dinner plan.
        val agreed = sim.getPlannedPlace(slot, date) != null ||
            (slot == Meal.MealInfo.DINNER && (sim.dinnerPlace != null || sim.isDinnerPlanned()))
        if (!agreed) return

        val state = sim.currentState()
        val atHome = state.currentAoi == sim.homeAoi
        // Seeded by the date, so every call on the same day repeats the same rolls; eatMealSelf
        // uses the same seed.
        val rng = Random(date.toEpochDay() xor 0x1352766L)
        val weatherSkip = rollWeatherMealSkip(slot, atHome, sim.isOnLeave(date), weather, rng)

        // Lunch and dinner depend on being at home, the weather roll and dinner plans
        val takeout = when (slot) {
            // Example: lunch at home with no weather skip gives takeout false; the same lunch away
            // from home becomes takeout.
            Meal.MealInfo.BREAKFAST -> false
            Meal.MealInfo.LUNCH -> !atHome || weatherSkip
            Meal.MealInfo.DINNER -> sim.isDinnerPlanned() || !atHome || weatherSkip
        }

        val city = cityMaps.getCityForPersona(personaId)
        val senderContacts = city.contactFor(state.currentAoi)
        val plannedPlace = sim.getPlannedPlace(slot, date)
        // For dinner without a planned place, the simulator's dinner place stands in as the agreed
        // place.
        val agreedPlace = plannedPlace ?: if (slot == Meal.MealInfo.DINNER) sim.dinnerPlace else null
        // She goes out when she is getting takeout or has an agreed place.
        val shouldGoOut = takeout || agreedPlace != null

        val plan = Meal.planMeal(
            cityMaps = city, rng = rng, slot = slot, shouldGoOut = shouldGoOut,
            contacts = senderContacts, preferredPlace = agreedPlace,
            weatherSkip = weatherSkip, currentSatiety = state.hunger(),
            currentEnergy = state.energy(), dayEpoch = date.toEpochDay()
        )

        val events = Meal.buildEvents(state, plan, nowMs)
        val result = sim.submitEvents(events)
        // The meal is recorded and logged only when the simulator accepts the events.
        if (result is SubmitResult.Success) {
            sim.recordMealEaten(slot, date, nowMs, plan.place())
            // A meal at a planned place is also recorded as joined.
            if (plannedPlace != null) sim.recordMealJoined(slot, date, nowMs)
            // The meal counts as a group meal when no SpendRejected event was built.
            sim.logAction(ActionResult.MealOrdered(
                mealName = slot.label(),
                place = plan.place(),
                costCents = plan.costCents(),
                groupMeal = events.none { it is CityEvent.SpendRejected },
                takeaway = plan.isTakeout
            ))
        }
    }

    /** Persona eats solo when the user skipped the group meal. */
    fun eatMealSelf(sim: DailyLifeSimulator, slot: Meal.MealInfo, personaId: String, nowMs: Long) {
        val date = LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(nowMs), ZoneId.systemDefault()).toLocalDate()

        // Skip when satiety is below the threshold and a meal was eaten within the window
        val currentSatiety = sim.currentState().satiety()
        // A lastMealTime of 0 or less means no meal is on record, so she never skips in that case.
        val recentlyEaten = currentSatiety < DailyLifeSimulator.lowEnergyThreshold &&
            sim.lastMealTime > 0 &&
            nowMs - sim.lastMealTime < DailyLifeSimulator.windowMs
        if (recentlyEaten) {
            // A skipped slot is still recorded as eaten, with a status note and no cost.
            sim.recordMealEaten(slot, date, nowMs)
            sim.submitEvents(listOf(
                LifeDelta.StatusNote("${slot.label()}已经吃过了，就不再去啦", nowMs)
            ))
            return
        }

        val city = cityMaps.getCityForPersona(personaId)
        val state = sim.currentState()
        val contacts = city.contactFor(state.currentAoi)
        val rng = Random(date.toEpochDay() xor 0x1352766L)
        // An empty current place is shown as "外面", which also selects the stood-up summary below.
        val currentPlace = state.currentPlace().ifEmpty { "外面" }
        // A solo meal always goes out, using the contacts of her current area.
        val plan = Meal.planMeal(city, rng, slot, shouldGoOut = true, contacts, currentPlace)
        val events = Meal.buildEvents(state, plan, nowMs)
        val result = sim.submitEvents(events)
        if (result is SubmitResult.Success) {
            sim.recordMealEaten(slot, date, nowMs)
            // Persona's refusal + solo eating summary in the feed
            val summary = if (currentPlace != "外面") {
                "你${slot.label()}没来，我自己去 $currentPlace 吃了"
            } else {
                "被放鸽子了，一个人随便吃了点"
            }
            sim.submitEvents(listOf(LifeDelta.StatusNote(summary, nowMs)))
            sim.logAction(ActionResult.MealEaten(
                mealName = slot.name,
                place = plan.place(),
                costCents = plan.costCents(),
                solo = true
            ))
        }
    }

    fun applyMetroRoute(
        sim: DailyLifeSimulator,
        toAoi: String,
        nowMs: Long,
        personaId: String,
    ) {
        val personaCity = cityMaps.getCityForPersona(personaId)

        // 离开前快照当前 AOI 坐标（步行兜底需要用）
        val fromAoi = sim.state().currentAoi().takeIf { it.isNotEmpty() }
        // If either position is unknown, the mode stays metro, with no fare and a distance of 0.
        val fromPos = fromAoi?.let { personaCity.locate(it) }
        val toPos = personaCity.locate(toAoi)

        // 决定交通方式 + 计算费用
        var distKm = 0.0
        var modeKey = "metro"
        var chargeFen = 0L
        if (fromPos != null && toPos != null) {
            val pathKm = hypot(toPos.x - fromPos.x, toPos.y - fromPos.y)
            // The fare comes from the straight-line distance between the two areas. Example: with
            // a 300-fen fare and 250 fen in hand she walks that distance; with 500 fen she rides
            // and is charged 300 once the move is applied.
            val fareFen = MetroFare.priceFen(pathKm)
            // A zero fare changes nothing: the mode stays metro and nothing is charged.
            if (fareFen > 0L) {
                val curFenish = sim.state().balanceFen()
                if (curFenish < fareFen) {
                    // 穷 → 走路
                    modeKey = "walk"
                    // distKm is set only for walking; a metro ride passes 0 to startMove.
                    distKm = pathKm
                } else {
                    chargeFen = fareFen
                }
            }
        }
        val results =
            RoutePlanner.plan(
                state = sim.state(),
                city = personaCity,
                transport = TransportModes.INSTANCE,
                targetAoi = toAoi,
                mode = modeKey,
                mealTime = isMealTime(nowMs),
                nowMs = nowMs,
            )
        // No route events means no move, no charge and no log entry.
        if (results.isEmpty()) return
        // The fare, the walking cost and the move start happen only when the route events are
        // applied.
        if (sim.submitEvents(results) is SubmitResult.Applied) {
            if (chargeFen > 0L) {
                sim.submitEvents(
                    listOf(
                        LifeDelta.DeductFen(-chargeFen, "交通:地铁", nowMs),
                    ),
                )
            }
            // 步行兜底: 扣体能 + 记一条状态
            if (modeKey == "walk") {
                sim.submitEvents(listOf(
                    LifeDelta.NeedSatisfy(
                        need = "energy", delta = -0.15, at = nowMs,
                    ),
                    LifeDelta.StatusNote(
                        text = "没钱坐地铁，走路去的，累得慌",
                        at = nowMs,
                    ),
                ))
            }
            // The route must contain a MoveStart; first() throws NoSuchElementException otherwise.
            val moveStart = results.filterIsInstance<CityEvent.MoveStart>().first()
            // Arrival is now plus the route's eta, converted from seconds to milliseconds.
            sim.startMove(
                moveStart.toAoi,
                nowMs + moveStart.etaSec * 1000L,
                mode = modeKey,
                distKm = distKm,
                from = moveStart.fromAoi,
            )
            sim.logAction(LifeEvent.CommuteStarted(
                moveStart.toAoi,
                moveStart.etaSec, TransportModes.INSTANCE.getModeLabel(moveStart.mode),
            ))
        }
    }
    /** What she did between afterMs and nowMs, as the recap the chat shows when the user comes back. */
    override suspend fun buildRecap(personaId: String, afterMs: Long, nowMs: Long): String {
        // Without a runtime, the recap is empty.
        if (sessions[personaId] == null) return ""
        val recent = try {
            chatStore.listEventsBetween(personaId, afterMs, nowMs, 200)
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            // A failed read is logged and gives an empty list, so the recap is still built.
            AppLogger.error("LifeRuntimeHolder", "reunion recap", e)
            emptyList()
        }
        val records = buildList {
            for (ev in recent) {
                val text = EventTextFormatter.INSTANCE.describe(ev) ?: continue
                // Each described event becomes a small-scale memory at its own time; events with
                // no description are skipped.
                add(EventRecord(ev.at, text, EventScale.MICRO))
            }
        }
        // The recap covers the span from afterMs to nowMs.
        return MemoryTextBuilder.INSTANCE.build(records, nowMs - afterMs, nowMs)
    }

    /** 按系统时区跨日时推进模拟时间，并用当日日期与天气刷新上下文。 */
    @OptIn(ExperimentalTime::class)
    fun syncToDate(
        sim: DailyLifeSimulator,
        nowMs: Long,
        weather: WeatherSnapshot?,
    ) {
        val zone = TimeZone.currentSystemDefault()
        val today = Instant.fromEpochMilliseconds(nowMs).toLocalDateTime(zone).date
        // Nothing happens while the simulator's date string equals today's ISO date in the system
        // zone.
        if (sim.state().simDate() == today.toString()) return

        // Date rollover
        // Yesterday's meals, walk and exercise are counted, then today's health is rolled from them
        // and from her night's sleep (8 hours when no bedtime is known).
        val sinceEpoch = if (sim.lastSyncMs() > 0) nowMs - sim.lastSyncMs() else 8 * 3_600_000L
        // Sleep hours are the time since her last sync, read before rollDay runs. A sync at 23:00
        // and a tick at 07:00 give 8.0 hours. The health roll below is seeded by today's day
        // number, so a given day always gets the same roll.
        sim.rollDay(today, nowMs)

        // 刷新当日上下文 + Weather
        sim.rollHealth(
            HealthModel.Factors(
                date = today,
                mealsCount = sim.state().getYesterdayMealsCount(),
                walkMeters = sim.state().getYesterdayWalkMeters(),
                exerciseMinutes = sim.state().getYesterdayExerciseMinutes(),
                sleepHours = sinceEpoch / 3_600_000.0,
            ),
            Random(today.epochDays() xor 0x1352766L),
            nowMs,
        )
    }

    /** 把玩家的选择作为一条事件记入该角色的模拟器。 */
    override suspend fun applyUserChoice(personaId: String, effect: String) {
        if (sessions[personaId] == null) return
        val mutex = getRuntime(personaId)
        // The Mutex is taken and released by hand, with null as owner. finally releases it even
        // when loadProfile or logAction throws.
        mutex.lock(null)
        try {
            loadProfile(personaId).logAction(
                LifeEvent.SystemNudge(effect),
            )
        } finally {
            mutex.unlock(null)
        }
    }

    /** Plans her tomorrow with the day-plan adjutant and keeps its inner voice for that day. */
    override suspend fun generateDayPlan(
        personaId: String,
        input: DayPlanAdjutant.PlanInput,
        persona: String,
        userLabel: String,
        agent: AgentConfig,
        cityName: String,
    ) {
        // Tomorrow is the system-default local date plus one day, as an ISO string.
        val tomorrow = LocalDate.now().plusDays(1).toString()
        val mutex = getRuntime(personaId)
        mutex.lock(null)
        try {
            val sim = loadProfile(personaId)
            // An existing plan for tomorrow returns early; finally still releases the lock.
            if (sim.state().planDate() == tomorrow) return // 已有明日计划
            val cityMap = cityMaps.getCityForPersona(personaId)
            val pronoun = GenderRules.parse(cardStore.get(personaId)?.gender.orEmpty())
            val plan =
                try {
                    dispatcher.generatePlan(
                        input = input,
                        persona = persona,
                        userLabel = userLabel,
                        agent = agent,
                        cityMap = cityMap,
                        city = cityName,
                        kind = pronoun,
                    )
                } catch (ce: CancellationException) {
                    throw ce
                } catch (e: Exception) {
                    // A failed generation is logged and leaves her state unchanged; cancellation
                    // is rethrown.
                    AppLogger.error("LifeRuntimeHolder", "DayPlan generation failed", e)
                    null
                }
            if (plan == null) return
            // The inner voice is stored under tomorrow's date, and the snapshot is saved before
            // the lock is released.
            sim.recordInnerVoice(plan.text, tomorrow)
            // 持锁内等待保存完成
            cacheSnapshot(personaId, sim)
            // Only the first 80 characters of the plan are logged.
            AppLogger.info(
                "LifeRuntimeHolder",
                "DayPlan generated for $tomorrow: ${plan.text.take(80)}...",
            )
        } finally {
            mutex.unlock(null)
        }
    }

    /**
     * Her life in one snapshot: where she is (in words), the trip she is on her way to, the places
     * near her that fit her strongest need, her needs, money, promises, goals, her last cash and
     * savings changes with the balance after each, her recent memories and her city's weather.
     */
    suspend fun snapshot(personaId: String): PersonaSnapshot {
        // Builds the runtime if it is missing and reads it without her lock.
        val runtime = loadProfile(personaId)
        val state = runtime.currentState
        val now = System.currentTimeMillis()
        val timeZone = TimeZone.currentSystemDefault()
        val localNow = Instant.fromEpochMilliseconds(now).toLocalDateTime(timeZone)

        // The distance note is added only when TripPlanner finds the trip place.
        val locationText = if (state.positionAoi.startsWith("TRIP:")) {
            val tripPlace = state.positionAoi.removePrefix("TRIP:")
            // A trip place that TripPlanner cannot find gets no distance note.
            val distanceNote = TripPlanner.INSTANCE.findDestination(tripPlace)
                ?.let { "\uff08\u8ddd\u5bb6\u7ea6 ${it.distanceKm} \u516c\u91cc\uff09" } ?: ""
            "\u5916\u5730\u51fa\u5dee\u00b7" + tripPlace + distanceNote
        } else {
            LocationDescriber.describe(
                state.positionAoi,
                runtime.homeAoi,
                currentCommitment(state)?.text,
                placeDirectory.getCityForPersona(personaId).findPlace(state.positionAoi)?.name ?: "",
            )
        }

        val nextTrip = runtime.activeTransit
        val anchor = PersonaStory.dominantNeed(state)
        val places = placeDirectory.getCityForPersona(personaId)
        val homeLocationId = runtime.homeAoi
        // Only one hard-coded persona id has a home sub-area. For her, being at home lists the
        // POIs of that sub-area.
        val homeAreaCode = if (personaId == "su_xiaowan") "500101001" else ""
        val candidates = if (state.positionAoi == homeLocationId && homeAreaCode.length > 0) {
            places.poisOfSubArea(homeAreaCode)
        } else {
            places.poisOf(state.positionAoi)
        }
        val allowed = candidates.filter { allowedCodes.contains(it.category) }
        // When fewer than three candidates are in allowedCodes, all candidates are ranked instead.
        // Example: 2 allowed out of 10 ranks all 10 by NearbyPlaceComparator and keeps six.
        val nearbyPlaces = (if (allowed.size >= 3) allowed else candidates)
            .sortedWith(NearbyPlaceComparator(this, anchor))
            .take(6)
            .map { it.name + "\uff08" + PlaceCodes.label(it.category) + "\uff09" }

        // Balances are unwound from the current values, so each line carries the balance right after its event.
        var cashBalance = state.cash
        var savingsBalance = state.savings
        // Events with a time of 0 or less are left out. Lines come in the order listRecentEvents
        // returns them, and cash and savings each unwind their own balance.
        val ledger = eventLog.listRecentEvents(personaId, 15)
            .filter { it.at > 0L }
            .mapNotNull { event ->
                when (event) {
                    is CityEvent.CashDelta -> {
                        // Example: cash of 1,000 with a -200 line and then a +500 line gives
                        // balances of 1,000 and 1,200.
                        val balance = cashBalance
                        cashBalance = balance - event.delta
                        FundFlow(event.at, event.delta, normalizeMealLabel(event.reason), balance)
                    }
                    is CityEvent.SavingsDelta -> {
                        val balance = savingsBalance
                        savingsBalance = balance - event.delta
                        // The label depends only on the sign: a positive delta takes the first
                        // label, and zero or negative takes the second.
                        val label = if (event.delta > 0L) "\u50a8\u84c4\u5b58\u5165"
                        else "\u50a8\u84c4\u652f\u51fa\uff08\u5237\u5361\uff09"
                        FundFlow(event.at, event.delta, label, balance)
                    }
                    else -> null
                }
            }

        val city = profiles.get(personaId)?.city?.takeIf { it.length > 0 }
        // Weather is fetched only when the stored city is non-empty.
        val cityReport = if (city == null) null else cityReports.fetchWeather(CityNames.queryKey(city))

        val activity = state.presence
        val nextTripPlace = if (nextTrip != null) {
            placeDirectory.getCityForPersona(personaId).findPlace(nextTrip.toAoi)?.name
                ?: nextTrip.toAoi.removePrefix("TRIP:")
        } else {
            null
        }
        val nextTripTitle = nextTrip?.subLabel
        // Minutes until arrival, floored at 0.
        val minutesUntilTrip = nextTrip?.let { ((it.arriveAt - now) / 60000L).coerceAtLeast(0L).toInt() }
        val away = runtime.isOnTrip
        val statusLine = runtime.activityLabel
        val summary = getStatusText(personaId)
        val thoughtText = runtime.note
        // The recap covers the 24 hours (86,400,000 ms) before now.
        val recapText = buildRecap(personaId, now - 86_400_000L, now)
        val occupation = runtime.personaKind
        val workplace = runtime.workAoi
        val satiety = state.hunger
        val energy = state.energy
        val health = state.healthValue
        val mood = PersonaStory.dominantNeed(state).name
        val fatigue = runtime.getMorale()
        val stress = state.safety
        val dayOff = runtime.isOnLeave(localNow.date)
        val stateNote = state.busyLabel
        val income = runtime.monthlyPay
        val cash = state.cash
        val savings = state.savings
        val commitments = state.promises.map {
            CommitmentSummary(it.id, it.text, it.createdAt, it.dueDay, it.isDone)
        }
        // Unlike buildReport, the percentage here is not held to 0..100, so progress 5 of target 4
        // gives 125; a target of 0 gives 0.
        val goals = state.goals.map { goal ->
            val percent = if (goal.target > 0.0) (100 * (goal.progress / goal.target)).toInt() else 0
            GoalProgress(goal.title, percent, goal.dueDay)
        }
        val notes = runtime.recentMemoryTexts
        val planText = state.dayPlanInnerVoice
        val headline = cityReport?.condition ?: ""
        val details = cityReport?.tempC ?: ""
        // Today's plan inner voice, or null when none is set for today.
        val upcoming = findRelatedPersonaName(personaId, now)

        return PersonaSnapshot(
            personaId, activity, locationText, nextTripPlace, nextTripTitle, minutesUntilTrip, nearbyPlaces,
            away, statusLine, summary, occupation, workplace, satiety, energy, health, mood, fatigue, stress,
            dayOff, stateNote, income, cash, savings, commitments, goals, ledger, notes,
            planText, thoughtText, recapText, headline, details, upcoming,
        )
    }

    // Her commitment now: the first promise still open for today.
    private fun currentCommitment(state: LifeState): PromiseEntry? {
        // Today is compared, as an ISO date string, with the promise's due day; the first open
        // match in list order wins.
        val today = LocalDate.now().toString()
        return state.promises.firstOrNull { !it.isDone && it.dueDay == today }
    }

    companion object {
        /**
         * Shared by loadUserPresence and savePresence; unknown keys in stored text are ignored.
         */
        @JvmField
        val json: Json = Json { ignoreUnknownKeys = true }

        /** At most this many of her stored events are read at once. */
        @JvmField
        val MAX_BATCH_SIZE: Int = 200

        // Local date-time of the given epoch millis, or "无" when unset.
        fun formatDuration(at: TimeZone, etaMs: Long): String {
            // A time that is zero or negative prints as "无"; any other time prints as the local
            // date-time in the given zone.
            return if (etaMs <= 0L) "无" else Instant.fromEpochMilliseconds(etaMs).toLocalDateTime(at).toString()
        }
    }

    fun differsSignificantly(a: Double, b: Double): Boolean {
        // The 0.02 threshold is inclusive: 0.50 against 0.53 counts as a difference, 0.50 against
        // 0.51 does not.
        return Math.abs(a - b) >= 0.02
    }
}
