package unnamed

import java.time.Instant
import java.time.ZoneId
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.random.Random
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json

class DailyPlanner(
    private val chatStore: ProfileRepository,
    private val cityMaps: CityRepository,
    private val clock: WeatherPort? = null,
    private val cardStore: PersonaSeedStore? = null,
    private val settings: Gate? = null,
    private val notifier: ItemDao? = null,
    private val metrics: SettingsStore? = null,
    private val analytics: MemoryRepository? = null,
    private val dispatcher: DayPlanAdjutant? = null
) : GoalCommandSender {
    private val sessions = ConcurrentHashMap<String, DailyLifeSimulator>()
    private val cacheEntries = ConcurrentHashMap<String, Mutex>()

    /**
     * Breakfast is never skipped, and neither is a meal away from home; leave always skips.
     * Otherwise a 35°C dry day skips with chance 0.45, and rain at 35°C with 0.7, because wet is
     * checked first.
     */
    fun rollWeatherMealSkip(slot: Meal.MealInfo, atHome: Boolean, onLeave: Boolean, weather: WeatherInfo?, rng: ProfileContext): Boolean {
        if (slot == Meal.MealInfo.BREAKFAST) return false
        if (!atHome) return false
        if (onLeave) return true

        val condition = weather?.condition?.lowercase().orEmpty()
        val tempC = weather?.tempC?.let { WeatherData.parseTemperature(it) }
        // The condition was lowercased, so the English keywords match any case.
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
        val date = Instant.ofEpochMilli(nowMs).atZone(ZoneId.systemDefault()).toLocalDate()
        // Runs only for an agreed meal: a planned place for this slot, or a dinner place or
        // planned dinner.
        val agreed = sim.getPlannedPlace(slot, date) != null ||
            (slot == Meal.MealInfo.DINNER && (sim.dinnerPlace != null || sim.isDinnerPlanned()))
        if (!agreed) return

        val state = sim.currentState()
        val atHome = state.currentAoi == sim.homeAoi
        // Seeded only by the day, so every roll made on the same date repeats the same sequence,
        // and eatMealSelf uses the same seed.
        val rng = Random(date.toEpochDay() xor 0x1352766L)
        val weatherSkip = rollWeatherMealSkip(slot, atHome, sim.isOnLeave(date), weather, rng)

        // Lunch and dinner depend on being at home, the weather roll and dinner plans
        val takeout = when (slot) {
            Meal.MealInfo.BREAKFAST -> false
            Meal.MealInfo.LUNCH -> !atHome || weatherSkip
            Meal.MealInfo.DINNER -> sim.isDinnerPlanned() || !atHome || weatherSkip
        }

        val city = cityMaps.getCityForPersona(personaId)
        val senderContacts = city.contactFor(state.currentAoi)
        val plannedPlace = sim.getPlannedPlace(slot, date)
        // The fallback to dinnerPlace applies only at dinner; other slots without a plan get no
        // preferred place.
        val agreedPlace = plannedPlace ?: if (slot == Meal.MealInfo.DINNER) sim.dinnerPlace else null
        val shouldGoOut = takeout || agreedPlace != null

        val plan = Meal.planMeal(
            cityMaps = city, rng = rng, slot = slot, shouldGoOut = shouldGoOut,
            contacts = senderContacts, preferredPlace = agreedPlace,
            weatherSkip = weatherSkip, currentSatiety = state.hunger(),
            currentEnergy = state.energy(), dayEpoch = date.toEpochDay()
        )

        val events = Meal.buildEvents(state, plan, nowMs)
        val result = sim.submitEvents(events)
        if (result is SubmitResult.Success) {
            sim.recordMealEaten(slot, date, nowMs, plan.place())
            // A join is recorded only for a slot-specific plan, not for the dinnerPlace fallback.
            if (plannedPlace != null) sim.recordMealJoined(slot, date, nowMs)
            // The meal counts as a group meal when no Clear event was built.
            sim.logAction(ActionResult.MealOrdered(
                mealName = slot.label(),
                place = plan.place(),
                costCents = plan.costCents(),
                groupMeal = events.none { it is CityEvent.Clear },
                takeaway = plan.isTakeout
            ))
        }
    }

    /** Persona eats solo when the user skipped the group meal. */
    fun eatMealSelf(sim: DailyLifeSimulator, slot: Meal.MealInfo, personaId: String, nowMs: Long) {
        val date = Instant.ofEpochMilli(nowMs).atZone(ZoneId.systemDefault()).toLocalDate()

        // Skip when satiety is below the threshold and a meal was eaten within the window
        val currentSatiety = sim.currentState().satiety()
        // A lastMealTime of 0 means no meal recorded yet, so it never counts as recent.
        val recentlyEaten = currentSatiety < DailyLifeSimulator.lowEnergyThreshold &&
            sim.lastMealTime > 0 &&
            nowMs - sim.lastMealTime < DailyLifeSimulator.windowMs
        if (recentlyEaten) {
            // The slot is still marked eaten so it is not offered again.
            sim.recordMealEaten(slot, date, nowMs)
            sim.submitEvents(listOf(
                CityEvent.Rest("${slot.label()}已经吃过了，就不再去啦", nowMs)
            ))
            return
        }

        val city = cityMaps.getCityForPersona(personaId)
        val state = sim.currentState()
        val contacts = city.contactFor(state.currentAoi)
        val rng = Random(date.toEpochDay() xor 0x1352766L)
        // This fallback label is compared below to pick the summary text.
        val currentPlace = state.currentPlace().ifEmpty { "外面" }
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
            // The result of this second submit is not checked.
            sim.submitEvents(listOf(CityEvent.Rest(summary, nowMs)))
            sim.logAction(ActionResult.MealEaten(
                mealName = slot.name,
                place = plan.place(),
                costCents = plan.costCents(),
                solo = true
            ))
        }
    }

    suspend fun runTimedAction(
        personaId: String,
        fromAoi: String,
        toAoi: String,
        fromCity: String,
        toCity: String,
        lat: Double,
        lng: Double,
        startMs: Long,
        minutes: Int,
        endMs: Long
    ): ActionResult? {
        // An empty id returns before any lock is created.
        if (personaId.isEmpty()) return null
        val lock = getRuntime(personaId)
        // Loading, logging, caching and saving drained events all happen under the persona's lock,
        // so concurrent actions for one persona run one at a time.
        return lock.withLock {
            val sim = loadProfile(personaId)
            val result = sim.tryStartVisit(fromAoi, toAoi, fromCity, toCity, lat, lng, startMs, minutes, endMs)
            sim.logAction(result)
            cacheSnapshot(personaId, sim)
            chatStore.saveEvents(personaId, sim.drainEvents())
            result
        }
    }

    fun isMealTime(epochMs: Long): Boolean {
        // Uses the system zone; the ranges are inclusive, so 9:59 counts and 10:00 does not.
        val hour = Instant.ofEpochMilli(epochMs).atZone(ZoneId.systemDefault()).hour
        return hour in 7..9 || hour in 17..19
    }

    /**
     * computeIfAbsent gives every caller the same Mutex per persona; entries are never removed.
     */
    fun getRuntime(personaId: String): Mutex =
        cacheEntries.computeIfAbsent(personaId) { Mutex() }

    override suspend fun getStatusText(personaId: String): String {
        // Reads only already-loaded sessions and does not load one; a blank note falls back to a
        // default label.
        val sim = sessions[personaId] ?: return ""
        return sim.note.ifBlank { "平静" }
    }

    fun getMoodPenalty(personaId: String, status: Status2): Int {
        return when (status) {
            Status2.HUNGRY -> if (activeAgents.contains(personaId)) -200 else 0
            Status2.TIRED -> if (expiredKeys.contains(personaId)) -200 else 0
            Status2.SAFE -> if (restTags.contains(personaId)) -200 else 0
            Status2.SOCIAL -> if (activeKeys.contains(personaId)) -200 else 0
            else -> 0
        }
    }

    suspend fun getCountsFor(personaId: String): Pair<Int, String> {
        val sim = loadProfile(personaId)
        return sim.currentState().count() to sim.activityLabel
    }

    // --- User Presence ---

    fun loadUserPresence(): UserPresence? {
        return try {
            // A missing store or a blank stored value yields null; decode errors are logged and
            // also yield null.
            metrics?.getString("user_presence", "current")?.takeIf { it.isNotBlank() }?.let {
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
        val cards = store.fetchAll()
        for (card in cards) {
            // Cancellation is rethrown so it is not swallowed; other failures are logged and the
            // loop goes on.
            try { loadProfile(card.key()) } catch (e: CancellationException) { throw e } catch (e: Exception) { AppLogger.error("LifeRuntimeHolder", "prewarm $card.id failed", e) }
        }
        // The count is of cards fetched, including ones that failed to load.
        AppLogger.info("LifeRuntimeHolder", "Prewarmed ${cards.size} persona runtimes")
    }

    companion object {
        @JvmField
        val json: Json = Json { ignoreUnknownKeys = true }
    }
}
