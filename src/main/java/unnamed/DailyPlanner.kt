package unnamed

import java.time.ZoneId
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

class DailyPlanner(
    val repo: ProfileRepository,
    val eventDao: EventDao,
    val cityRepos: CityRepository,
    val weatherPort: WeatherPort,
    val personaSeedStore: PersonaSeedStore,
    val cityAddressResolver: PersonaDataSource,
    val settings: SettingsStore?,
    val notifier: StateNotifier?,
    val dayCache: ConcurrentHashMap<String, Any>?,
    val scheduler: Scheduler?,
    val metrics: MetricsCollector?,
    val nameProvider: PersonaNameProvider?,
    val analytics: RuleAnalytics?,
    val llmGateway: LlmGateway,
) : GoalCommandSender {

    var scope: Job? = null

    val sessions: ConcurrentHashMap<String, DailyPlanner.PersonaSession> = ConcurrentHashMap()

    val activeCalls: ConcurrentHashMap<String, AtomicInteger> = ConcurrentHashMap()

    var currentDay: String = ""

    val promptBuilder = NavigationAdjutant(llmGateway)

    val dispatcher = DayPlanAdjutant(llmGateway)

    val cacheEntries: ConcurrentHashMap<String, DailyPlanner.CacheEntry> = ConcurrentHashMap()

    val flags: ConcurrentHashMap<String, Boolean> = ConcurrentHashMap()

    val dayTimers: ConcurrentHashMap<String, Mutex> = ConcurrentHashMap()

    /**
     * SupervisorJob keeps one failed worker from cancelling the others in this scope.
     */
    val workerScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val inFlightLocks: ConcurrentHashMap<String, Mutex> = ConcurrentHashMap()

    val lastSeenTimes: ConcurrentHashMap<String, AtomicLong> = ConcurrentHashMap()

    val lastMealEndTimes: ConcurrentHashMap<String, AtomicLong> = ConcurrentHashMap()

    val cityTimers: ConcurrentHashMap<String, Pair<Mutex, kotlinx.coroutines.sync.Mutex>> = ConcurrentHashMap()

    val cityStates: ConcurrentHashMap<String, Boolean> = ConcurrentHashMap()

    val activeAgents = setOf("restaurant", "snack", "fastfood", "noodle", "cafe", "milktea", "tea", "food_street", "food_court", "barbecue", "hotpot")

    val expiredKeys = setOf("cafe", "hotel", "spa", "park", "garden", "bookstore", "waterfront", "residential")

    val restTags = setOf("park", "garden", "waterfront", "hotel", "residential", "hospital", "clinic", "pharmacy", "community")

    val activeKeys = setOf("bar", "bar_livehouse", "club", "karaoke", "cinema", "shopping_mall", "cafe", "plaza", "historic_street", "attraction")

    val allowedCodes = setOf("restaurant", "餐厅", "fastfood", "快餐", "noodle", "面馆", "snack", "小吃", "网红店", "milktea", "奶茶", "tea", "茶馆", "food_street", "美食街", "food_court", "美食广场", "barbecue", "烧烤", "hotpot", "火锅", "cafe", "咖啡馆", "猫咖", "bakery", "烘焙", "bar", "酒吧", "pub", "精酿吧", "livehouse", "爵士吧", "电音club", "bar_livehouse", "bookstore", "书店", "shop", "商店", "文创", "store", "convenience", "便利店", "market", "市场", "supermarket", "超市", "beauty", "美甲", "理发", "宠物店", "shopping_mall", "商场", "购物中心", "museum", "博物馆", "gallery", "美术馆", "展览馆", "theatre", "剧院", "arts", "historic_street", "历史街区", "ancient_town", "古镇", "life", "waterfront", "湖滨", "河畔", "cinema", "影院", "club", "夜店", "karaoke", "KTV")

    // Timeline items recorded since the start of the local day of nowMs.
    private suspend fun loadDayItems(personaId: String, nowMs: Long): List<DayItem> {
        // Without a dayCache nothing is read from the repository and the result is always empty.
        if (dayCache == null) return emptyList()
        val zone = ZoneId.systemDefault()
        // Midnight of nowMs's date in the system zone, as epoch millis; a nowMs at 15:30 local
        // gives 00:00 of that same day.
        val dayStart = java.time.Instant.ofEpochMilli(nowMs).atZone(zone).toLocalDate().atStartOfDay(zone).toInstant().toEpochMilli()
        // Only this batch of 200 events is filtered, so day items outside it are not returned.
        val events = repo.loadEvents(personaId, 200)
        // Only Skip events from dayStart on are kept, ordered oldest first.
        return events.filterIsInstance<CityEvent.Skip>().filter { d -> d.at >= dayStart }.sortedBy { it.at }.mapNotNull { item ->
            val name = item.name
            // Items with an empty name are dropped rather than shown blank.
            if (name.isEmpty()) return@mapNotNull null
            val label = item.label
            val dialogue = if (item.dialogueJson.length > 0) try {
                // Each inner list maps to a pair of its first two strings, so [["A","hi"]] gives
                // ("A","hi") and extra elements are ignored. Bad JSON or a list shorter than two
                // throws and falls back to no dialogue.
                Json { ignoreUnknownKeys = true }.decodeFromString<List<List<String>>>(item.dialogueJson).map { parts -> parts[0] to parts[1] }
            } catch (e: Exception) {
                emptyList()
            } else {
                emptyList()
            }
            DayItem(name, label, item.location, item.summary, dialogue, item.at)
        }
    }

    fun applyEvent(t: DailyLifeSimulator, personaId: String, nowMs: Long, custom: Long) {
        // Nothing is applied unless findMeal returns a meal for this time.
        val meal = t.findMeal(nowMs, custom)
        if (meal != null) {
            eatMealSelf(t, meal, personaId, nowMs)
        }
    }

    fun normalizeMealLabel(string: String): String {
        // "加餐:奶茶" becomes "加餐·奶茶". A "餐饮:" label that parseLabel rejects is returned unchanged, as
        // is any other string.
        return if (string.startsWith("餐饮:")) Meal.parseLabel(string)?.let { pair -> pair.first.displayName + "·" + pair.second } ?: string else if (string.startsWith("加餐:")) "加餐·" + string.removePrefix("加餐:") else string
    }

    suspend fun buildLifeDump(personaId: String): String {
        val snap = repo.loadState(personaId)
        val t = loadProfile(personaId)
        val s = t.currentState()
        val nowMs = System.currentTimeMillis()
        val at = TimeZone.currentSystemDefault()
        val nowLdt = Instant.fromEpochMilliseconds(nowMs).toLocalDateTime(at)
        // An empty position becomes null so no city lookup is attempted.
        val busyAoi = s.positionAoi.ifEmpty { null }
        val city = busyAoi?.let { code -> cityRepos.getCityForPersona(personaId).lookup(code)?.name }
        val status = getStatusText(personaId)
        return buildString {
            append("=== LIFE DUMP persona=$personaId @ $nowLdt ===").append('\n')
            append("数据源: ").append(if (snap == null) "无存档（seed 初值）" else "已存档演进").append('\n')
            // Falls back to the raw AOI code when the city lookup finds no name.
            append("presence=${s.presence} 位置=${s.positionAoi}（${city ?: s.positionAoi}）").append('\n')
            val transit = t.activeTransit
            append("在途=").append(if (transit == null) "无" else "→${transit.label()} ETA ${formatDuration(at, transit.etaMs())}").append('\n')
            append("出差=").append(t.isOnTrip()).append(" 目的地=").append(t.getTripDestination().ifEmpty { "-" }).append('\n')
            // Amounts are in 分; the yuan figure truncates, so 12345 shows as ¥123.
            append("现金=${s.cash}分（¥${s.cash / 100L}） 储蓄=${s.savings}分（¥${s.savings / 100L}）").append('\n')
            append("needs: hunger=${"%.2f".format(s.hunger)} energy=${"%.2f".format(s.energy)} safety=${"%.2f".format(s.safety)} social=${"%.2f".format(s.social)}").append('\n')
            append("health=${"%.2f".format(t.healthOf())} 睡眠债=${"%.2f".format(t.getMorale())}h 生病=${t.isOnLeave(nowLdt.dayOfYear)}").append('\n')
            append("占用: until=${formatDuration(at, s.busyUntilMs)} label='${s.busyLabel}'").append('\n')
            append("认知层: status='${t.getActivityLabel()}' moodText='${t.getNote()}' → 心情词='${status}'").append('\n')
            append("资产(${s.assets.size}): ${s.assets.joinToString("；") { it.toString() }}").append('\n')
            append("目标(${s.goals.size}): ${s.goals.joinToString("；") { it.toString() }}${if (s.retiredGoals.isNotEmpty()) "｜已了结(${s.retiredGoals.size}): ${s.retiredGoals.joinToString("、") { it.toString() }}" else ""}").append('\n')
            val unfulfilled = s.promises.filter { !it.fulfilled }
            // Only unfulfilled promises are listed, but both counts are shown.
            append("承诺(${unfulfilled.size}未兑现/${s.promises.size}总): ${unfulfilled.joinToString("；") { it.toString() }.ifEmpty { "（无）" }}").append('\n')
            append("最近叙事: ${t.getRecentMemoryTexts().joinToString(" | ").ifEmpty { "（空）" }}").append('\n')
        }
    }

    /**
     * A copy of the keys at call time that does not follow later session changes.
     */
    fun listPersonaIds(): List<String> = sessions.keys.toList()

    companion object {
        val json: Json = Json { ignoreUnknownKeys = true }

        // Local date-time of the given epoch millis, or "无" when unset.
        fun formatDuration(at: TimeZone, etaMs: Long): String {
            // Zero or negative millis count as unset.
            return if (etaMs <= 0L) "无" else Instant.fromEpochMilliseconds(etaMs).toLocalDateTime(at).toString()
        }
    }

    fun differsSignificantly(a: Double, b: Double): Boolean {
        // The threshold is inclusive, so 0.50 vs 0.53 differs and 0.50 vs 0.51 does not.
        return Math.abs(a - b) >= 0.02
    }
}
