package unnamed

import kotlin.random.Random
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toKotlinLocalDate
import kotlinx.datetime.toLocalDateTime

/*
 * The names DailyPlanner's schedule, meal and route code (its pieces .2, .3, .4) calls on the
 * life engine, joined to the engine's own members.
 */

/** The place (POI) a persona goes out to, as CityDataLoader lists them. */
typealias POI = Place

/** The weather that the meal rolls read. */
typealias WeatherInfo = WeatherSnapshot

/** The random source of the meal rolls. */
typealias ProfileContext = Random

/** An outing's category, which the persona's mobility profile lists in outingCats. */
fun Place.aoiId(): String = category

fun Coordinate.aoiId(): String = id

fun MobilityProfile.PersonaPresets.forKind(personaKind: String): MobilityProfile = fromPersonaKind(personaKind)

/** The key under which the city's outings are kept. */
object CityHosts {
    fun takeHost(city: String): String = CityNames.normalize(city)
}

/** When the user has teleported to this persona (SettingsSync.recordTeleport), she keeps still. */
fun SettingsStore.allows(personaId: String): Boolean = getDslString("user_presence", "teleport_target") == personaId

object WeatherData {
    fun parseTemperature(tempC: String): Double? = RecordParser.INSTANCE.parseTemperature(tempC)
}

object MetroFare {
    fun priceFen(km: Double): Long = FareCalculator.fareForDistance(km * 1000.0)
}

// --- her state under the names the route and meal code read ---
fun DailyLifeSimulator.state(): LifeState = currentState()
val LifeState.currentAoi: String get() = positionAoi
fun LifeState.currentAoi(): String = positionAoi
fun LifeState.balanceFen(): Long = cash
fun LifeState.hunger(): Double = hunger
fun LifeState.energy(): Double = energy
fun LifeState.satiety(): Double = hunger
/** Where she meant to eat: the place of her meal plan. */
fun LifeState.currentPlace(): String = mealPlanPlace
fun Meal.MealInfo.label(): String = displayName

// --- the city map: positions in km, the places of an area ---
fun CityMap.locate(aoiId: String): Coordinate? = findPlace(aoiId)?.let { it.copy(x = it.x / 1000.0, y = it.y / 1000.0) }
fun CityMap.coordinateOf(aoiId: String): Coordinate? = findPlace(aoiId)
fun CityMap.shopsAround(aoiId: String): List<Spot> = poisOf(aoiId)
fun CityMap.contactFor(aoiId: String): List<Spot> = poisOf(aoiId)

// --- the simulator's meals and moves ---
private fun day(nowMs: Long) = Instant.fromEpochMilliseconds(nowMs).toLocalDateTime(TimeZone.currentSystemDefault()).date

fun DailyLifeSimulator.getPlannedPlace(slot: Meal.MealInfo, date: java.time.LocalDate): String? = getPlannedPlace(slot, date.toKotlinLocalDate())
fun DailyLifeSimulator.isOnLeave(date: java.time.LocalDate): Boolean = isOnLeave(date.toKotlinLocalDate())
fun DailyLifeSimulator.recordMealEaten(slot: Meal.MealInfo, date: java.time.LocalDate, eatenAt: Long, place: String = "") =
    recordMealEaten(slot, date.toKotlinLocalDate(), eatenAt, place)
fun DailyLifeSimulator.recordMealJoined(slot: Meal.MealInfo, date: java.time.LocalDate, atMs: Long) =
    recordMealJoined(slot, date.toKotlinLocalDate(), atMs)

/** The planned meal of the day whose window has passed uneaten without the user (pickPlannedMeal). */
fun DailyLifeSimulator.findMeal(nowMs: Long, userSeenMs: Long): Meal.MealInfo? =
    pickPlannedMeal(nowMs, userSeenMs, TimeZone.currentSystemDefault())

/**
 * She has the slot's meal now where she is: at home she cooks, elsewhere she eats nearby. A meal
 * agreed with the user is left to DailyPlanner.serveMeal.
 */
fun DailyLifeSimulator.markMeal(slot: Meal.MealInfo, nowMs: Long) {
    val date = day(nowMs)
    if (hasEatenSlot(slot, date) || getPlannedPlace(slot, date) != null || (slot == Meal.MealInfo.DINNER && isDinnerPlanned)) return
    val atHome = currentState().positionAoi == homeAoi
    val plan = Meal.MealPlan(if (atHome) "在家做" else "附近的小馆", Meal.priceOf(slot, !atHome), false, slot, if (atHome) "home" else "")
    val events = Meal.buildEvents(currentState(), plan, nowMs)
    submitEvents(events)
    startMeal(slot, nowMs, atHome)
    recordMealEaten(slot, date, nowMs, plan.place())
    logAction(LifeEvent.Ate(slot.displayName, plan.place(), plan.cost, events.none { it is CityEvent.SpendRejected }, false))
}

/** Sets off for [toAoi], arriving at [arriveAt]; a walk adds its distance to her day. */
fun DailyLifeSimulator.startMove(toAoi: String, arriveAt: Long, mode: String, distKm: Double, from: String) =
    startTransit(toAoi, arriveAt, "", Double.NaN, Double.NaN, mode, if (mode == "walk") distKm * 1000.0 / 1.2 else 0.0,
        from, "", "", emptyList<String>(), 0L)

/** The events of a meal's outcome and a commute's steps, as the engine's city events. */
object LifeDelta {
    fun DeductFen(delta: Long, reason: String, at: Long): CityEvent = CityEvent.CashDelta(delta, reason, at, "fare-$at")
    fun NeedSatisfy(need: String, delta: Double, at: Long): CityEvent = CityEvent.NeedSatisfy(need, delta, at, "need-$need-$at")
    fun StatusNote(text: String, at: Long): CityEvent = CityEvent.StatusNote(text, at, "status-$at")
}

/** What a meal leaves in her feed, as the life events the engine logs. */
object ActionResult {
    fun MealOrdered(mealName: String, place: String, costCents: Long, groupMeal: Boolean, takeaway: Boolean): LifeEvent =
        LifeEvent.Ate(mealName, place, costCents, groupMeal, takeaway)
    fun MealEaten(mealName: String, place: String, costCents: Long, solo: Boolean): LifeEvent =
        LifeEvent.MealEaten(mealName, place, costCents, solo)
}

/**
 * Plans her way to an area of her city: she sets off (MoveStart, which puts her in motion) with a
 * travel time for the distance and mode; rush hours (meal times) count traffic. Nothing when the
 * target is unknown or where she already is.
 */
object RoutePlanner {
    fun plan(state: LifeState, city: CityMap, transport: TravelTimeEstimator, targetAoi: String, mode: String, mealTime: Boolean, nowMs: Long): List<CityEvent> {
        val to = city.findPlace(targetAoi) ?: return emptyList()
        if (targetAoi == state.positionAoi) return emptyList()
        val from = city.findPlace(state.positionAoi)
        val dist = if (from == null) 5000.0 else Math.hypot(to.x - from.x, to.y - from.y)
        val etaSec = transport.estimateTravelTime(0.0, 0.0, dist, 0.0, mode, false, mealTime)
        return listOf(CityEvent.MoveStart(targetAoi, mode, etaSec, state.positionAoi, nowMs, "move-$targetAoi-$nowMs"))
    }
}

// --- the names DailyPlanner's other pieces (.2, .3, .5, .7, .8) call, joined to the engine's members ---
/** Her in-transit target and arrival time, as the life dump reads them. */
fun PageMeta.label(): String = toAoi
fun PageMeta.etaMs(): Long = arriveAt

/** Stores what the simulator drained (its life events), as the pieces save them. */
suspend fun ProfileRepository.saveEvents(personaId: String, events: List<*>) = syncEvents(personaId, events.filterIsInstance<CityEvent>())

/** Her presence, under the name getCountsFor reads it. */
fun LifeState.count(): PresenceState = presence

/** The persona's id, as the runtimes are warmed by it. */
fun ItemEntity.key(): String = id

/** Her state with the pending count kept as heldCount, as her snapshots save it. */
fun LifeState.copy(heldCount: Int): LifeState = LifeState.`copy$default`(this, 0L, 0L, null, null, 0.0, 0.0, 0.0, 0.0, null, null,
    null, null, 0L, null, 0.0, null, null, null, 0, null, 0, 0, 0.0, 0.0, 0, 0, null, null, null, 0L, false, 0.0, null, null,
    heldCount, null, null, -1, 27, null)

/** The day her daily roll and health were last done (syncToDate runs once a day). */
fun LifeState.simDate(): String = lastHealthEvalDay

/** When she went to sleep (0 when unknown), which measures her night's sleep. */
fun DailyLifeSimulator.lastSyncMs(): Long = sleepStart

/** The day her day plan is for. */
fun LifeState.planDate(): String = dayPlanTargetDate

/** The day plan's text: its inner voice. */
val DayPlanAdjutant.DayPlanResult.text: String get() = innerVoice

/** Runs her life up to [nowMs]; the weather salts the day's random events. */
fun DailyLifeSimulator.recordVisit(nowMs: Long, weather: String?, lastSeenMs: Long): List<*> = advanceSimulation(nowMs, weather, null, lastSeenMs)

/** What she did while the user was away, as the missed-events note (no note under four hours). */
fun MemoryTextBuilder.build(records: List<EventRecord>, awayMs: Long, nowMs: Long): String =
    MemoryTextBuilder.`missedEventsNote$default`(this, records, awayMs, nowMs, null, 0, 24, null)

/** The day as a count of epoch days, the seed of her day's rolls (kotlinx-datetime 0.6 counts them as Int). */
fun kotlinx.datetime.LocalDate.epochDays(): Long = toEpochDays().toLong()
