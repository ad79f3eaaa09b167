package unnamed

import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.hypot
import kotlin.random.Random
import kotlinx.coroutines.sync.withLock

class DailyPlanner : LifeSimulationService {

    private val activeAgents = ConcurrentHashMap.newKeySet<String>()
    private val expiredKeys = ConcurrentHashMap.newKeySet<String>()
    private val allowedCodes = ConcurrentHashMap.newKeySet<String>()

    private val sessions = ConcurrentHashMap<String, DailyLifeSimulator>()

    // Carries out the persona's activity at tickMs; when the settings claim the card,
    // movement and outings are skipped and no event is applied.
    private suspend fun runSchedule(sim: DailyLifeSimulator, cardKey: String, tickMs: Long, dayEndMs: Long, weather: WeatherSnapshot) {
        // With no settings the card is never silent.
        val silent = settings?.allows(cardKey) ?: false
        when (sim.activityAt(tickMs, dayEndMs = dayEndMs)) {
            Activity.MORNING_COMMUTE -> { if (silent) return; sim.applyMetroRoute(sim.workAoi, tickMs, cardKey) }
            Activity.HOMEBODY, Activity.SLEEP -> { if (silent) return; sim.applyMetroRoute(sim.homeAoi, tickMs, cardKey) }
            Activity.AT_WORK -> { if (silent) return; sim.applyMetroRoute(sim.workAoi, tickMs, cardKey) }
            Activity.EVENING_HOME, Activity.WINDING_DOWN -> { if (silent) return; sim.applyMetroRoute(sim.homeAoi, tickMs, cardKey) }
            Activity.GOING_OUT -> {
                if (silent) return
                val ip = cardStore.get(cardKey)
                // A card with no stored entry or no city is passed on as an empty city name.
                val city = CityHosts.takeHost(ip?.city ?: "")
                val spots = cityAddressResolver.findByKey(city)
                val mobility = MobilityProfile.FACTORY.forKind(sim.personaKind)
                val preferred = spots.filter { it.aoiId() in mobility.outingCats }
                // Falls back to every spot when none match the persona's outing categories; with
                // no spots at all, nothing is announced or routed.
                val pool = preferred.ifEmpty { spots }
                if (pool.isNotEmpty()) {
                    // Seeded by the day, so the same spot is picked all day long
                    val rng = Random(LocalDate.now().toEpochDay() * 31L xor 0x1352766L)
                    // The seed does not depend on the agent, so agents with equally sized pools
                    // get the same index all day.
                    val spot: POI = pool[rng.nextInt(pool.size)]
                    val target = cityMaps.getCityForPersona(cardKey).allAois()
                        .minByOrNull { hypot(it.x - spot.x, it.y - spot.y) }
                    // When the nearest area is already the current one, no route is applied and
                    // only the other announcement is made.
                    if (target != null && target.aoiId() != sim.currentState().currentAoi) {
                        sim.announce("\u5728${spot.name}")
                        sim.applyMetroRoute(target.aoiId(), tickMs, cardKey)
                    } else sim.announce("\u5728${spot.name}\u901b\u901b")
                }
            }
            Activity.MORNING_BREAKFAST -> { sim.markMeal(Meal.MealInfo.BREAKFAST, tickMs); sim.serveMeal(Meal.MealInfo.BREAKFAST, tickMs, cardKey, weather) }
            Activity.LUNCH_BREAK -> { sim.markMeal(Meal.MealInfo.LUNCH, tickMs); sim.serveMeal(Meal.MealInfo.LUNCH, tickMs, cardKey, weather) }
            Activity.DINNER -> { sim.markMeal(Meal.MealInfo.DINNER, tickMs); sim.serveMeal(Meal.MealInfo.DINNER, tickMs, cardKey, weather) }
            Activity.CO_LIVING -> { sim.announce("\u5728\u53c2\u52a0\u793e\u56e2\u6d3b\u52a8"); sim.logAction(LifeEvent.SystemNudge("\u4eca\u5929\u53c2\u52a0\u4e86\u793e\u56e2\u6d3b\u52a8")) }
            Activity.LIBRARY_STUDY -> sim.announce("\u5728\u56fe\u4e66\u9986\u81ea\u4e60")
            Activity.CAFE_SIDEJOB -> {
                val city = cityMaps.getCityForPersona(cardKey)
                val here = city.coordinateOf(sim.currentState().currentAoi)
                // Without a coordinate for the current area or a matching shop nearby, the fixed
                // fallback name is used.
                val cafe = here?.let { c -> city.shopsAround(sim.currentState().currentAoi)
                    .filter { it.category in setOf("cafe", "\u5496\u5561\u9986", "\u732b\u5496", "tea", "\u8336\u9986") }
                    .minByOrNull { hypot(it.x - c.x, it.y - c.y) }?.name } ?: "\u9644\u8fd1\u7684\u5496\u5561\u9986"
                sim.announce("\u5728${cafe}\u5de5\u4f5c")
            }
            Activity.NETWORKING -> sim.announce("\u5728\u53c2\u52a0\u5546\u52a1\u665a\u5bb4")
            Activity.AIRPORT_TRANSIT -> sim.announce("\u5728\u53bb\u673a\u573a\u7684\u8def\u4e0a")
            else -> {}
        }
        // Meal, announcement-only and unmatched activities ignore the silent flag and still reach
        // this call; a silent movement or outing returns before it.
        sim.applyEvent(cardKey, tickMs, dayEndMs)
    }

    override suspend fun loadItems(key: String): List<LifeEvent> {
        // Unknown keys return before taking the runtime lock.
        if (!sessions.containsKey(key)) return emptyList()
        // The session can disappear between the check and the lock, so a missing one still yields
        // an empty list.
        getRuntime(key).withLock { return sessions[key]?.drainActions() ?: emptyList() }
    }
}
