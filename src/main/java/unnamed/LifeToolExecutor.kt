/*
 * Finds tool markers written as life::name({...}) or move::name({...}) in a reply, removes them
 * from the shown text, and applies each one to a DailyLifeSimulator. splitReply turns every marker
 * into a LifeToolCall whose argument values are all strings. dispatch maps the call name onto
 * simulator changes and logs a LifeEvent receipt when one results. planAdjutantRoute and
 * reportInterrupted handle movement: one plans a route through NavigationAdjutant, charges the
 * fare and starts transit, and the other cancels transit. The simulator is the only shared state,
 * and most branches read sim.currentState() before changing it.
 */
package unnamed

import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.json.JSONObject

/** One life:: or move:: marker of a reply: the tool after "::" and its JSON arguments. */
data class LifeToolCall(val name: String, val args: Map<String, Any?>)

/**
 * Carries out the life:: / move:: markers that the life secretary extracts from a chat turn
 * (DailyPlanner.dispatchMove): each call changes her simulator and leaves its receipt
 * ([LifeEvent]) for the next turn.
 */
object LifeToolExecutor {
    // A flat JSON object, as the secretary's prompt writes each marker's arguments.
    private val MARKER = Regex("""(?:life|move)::(\w+)\(\s*(\{[^{}]*\})?\s*\)""")

    /** The markers in [text], in order; a marker whose arguments are not JSON has none. */
    fun splitReply(text: String): List<LifeToolCall> = MARKER.findAll(text).map { m ->
        val json = runCatching { JSONObject(m.groupValues[2].ifEmpty { "{}" }) }.getOrElse { JSONObject() }
        LifeToolCall(m.groupValues[1], json.keys().asSequence().associateWith { json.opt(it)?.toString() })
    }.toList()

    /** [text] without its markers and the blank lines they leave. */
    fun cleanReply(text: String): String =
        text.replace(MARKER, "").lines().map { it.trimEnd() }.filter { it.isNotBlank() }.joinToString("\n").trim()

    /**
     * The keys act as aliases in priority order: the first one present with a non-blank trimmed
     * value wins, and "" comes back when none has one. The cast holds because splitReply stores
     * only strings or null.
     */
    private fun str(call: LifeToolCall, vararg keys: String): String =
        keys.firstNotNullOfOrNull { (call.args[it] as String?)?.trim()?.takeIf { v -> v.isNotEmpty() } } ?: ""

    /**
     * The date is taken in the device's default time zone, so "today" and the relative due days
     * shift with the system zone.
     */
    private fun today(nowMs: Long) = Instant.fromEpochMilliseconds(nowMs).toLocalDateTime(TimeZone.currentSystemDefault()).date

    /** "今天/明天/后天" or an ISO day; "" stays "". */
    private fun dueDay(raw: String, nowMs: Long): String = when (raw) {
        "今天" -> today(nowMs).toString()
        "明天" -> java.time.LocalDate.parse(today(nowMs).toString()).plusDays(1).toString()
        "后天" -> java.time.LocalDate.parse(today(nowMs).toString()).plusDays(2).toString()
        else -> raw
    }

    /**
     * Lowercasing only affects the English names; the Chinese names must match exactly. Any other
     * value gives null, which dispatch reports as MealInvalidSlot.
     */
    private fun slot(raw: String): Meal.MealInfo? = when (raw.lowercase()) {
        "breakfast", "早餐", "早饭" -> Meal.MealInfo.BREAKFAST
        "lunch", "午餐", "午饭" -> Meal.MealInfo.LUNCH
        "dinner", "晚餐", "晚饭" -> Meal.MealInfo.DINNER
        else -> null
    }

    /** The first goal whose id is [query] or whose title contains it. */
    private fun findGoal(sim: DailyLifeSimulator, query: String): Goal? =
        if (query.isEmpty()) null
        else sim.currentState().goals.firstOrNull { it.id == query } ?: sim.currentState().goals.firstOrNull { it.title.contains(query) }

    /** Runs one marker on her simulator at [nowMs] and logs its receipt. */
    fun dispatch(call: LifeToolCall, sim: DailyLifeSimulator, city: CityMap, nowMs: Long) {
        // A null receipt means nothing is logged. This happens for meal_eaten, a started trip, a
        // successful trip_return, unknown names, and whenever addGoal, postponeGoal or addPromise
        // returns null.
        val receipt: LifeEvent? = when (call.name) {
            "goal_add" -> {
                // Only goals not marked done count toward the cap, so finished goals never block a
                // new one.
                val title = str(call, "title", "goal")
                // 未了结最多惦记 5 件
                if (sim.currentState().goals.count { !it.done } >= MAX_GOALS) LifeEvent.GoalCapReached.INSTANCE
                else sim.addGoal(title, dueDay(str(call, "due", "deadline"), nowMs), nowMs)?.let { LifeEvent.GoalCreated(it.title) }
            }
            "advance_goal" -> {
                // findGoal tries an exact id match before a title substring match. An empty query
                // never matches and is reported as GoalUnknown("").
                val q = str(call, "goal", "id", "title")
                val g = findGoal(sim, q)
                if (g == null) LifeEvent.GoalUnknown(q) else {
                    // A missing or non-numeric delta falls back to GOAL_STEP. For example, "0.25"
                    // advances by 0.25 and "abc" advances by 0.1.
                    sim.advanceGoal(g.id, str(call, "delta").toDoubleOrNull() ?: GOAL_STEP, nowMs)
                    // The state is read again after advancing to get the updated progress. If the
                    // goal is no longer in the list, the receipt reports it as ended with the
                    // reason "done".
                    val now = sim.currentState().goals.firstOrNull { it.id == g.id }
                    if (now == null) LifeEvent.GoalEnded(g.title, "done")
                    else LifeEvent.GoalAdvanced(now.title, now.progress, now.target)
                }
            }
            "goal_retire" -> {
                val q = str(call, "goal", "id", "title")
                val g = findGoal(sim, q)
                if (g == null) LifeEvent.GoalUnknown(q) else {
                    val why = str(call, "why", "reason")
                    // The reason may be "" when neither why nor reason is given, and it is passed
                    // through as is.
                    sim.retireGoalSilently(g.id, why, nowMs)
                    LifeEvent.GoalEnded(g.title, why)
                }
            }
            "goal_postpone" -> {
                val q = str(call, "goal", "id", "title")
                val g = findGoal(sim, q)
                when {
                    g == null -> LifeEvent.GoalUnknown(q)
                    // Three or more earlier postponements block the call. Otherwise, days defaults
                    // to 7 when missing or not an integer. The receipt takes newDueDay from
                    // postponeGoal's result, which is looked up by title.
                    g.postponeCount >= 3 -> LifeEvent.GoalPostponeLimit(g.title)
                    else -> sim.postponeGoal(g.title, str(call, "days").toIntOrNull() ?: 7, nowMs)
                        ?.let { LifeEvent.GoalPostponed(g.title, it.newDueDay) }
                }
            }
            "promise" -> {
                val what = str(call, "what", "content")
                // An empty due means today. The relative day words are resolved to ISO dates by
                // dueDay.
                val due = dueDay(str(call, "due").ifEmpty { "今天" }, nowMs)
                // Only promises that are not done count toward the limit of 10.
                if (sim.currentState().promises.count { !it.isDone } >= 10) LifeEvent.PromiseFull.INSTANCE
                else sim.addPromise(what, due, nowMs)?.let { LifeEvent.PromiseMade(it.text, it.dueDay) }
            }
            "promise_done" -> {
                val q = str(call, "what", "id")
                // Among open promises, the first wins by exact id or, for a non-empty query, by
                // content substring.
                val p = sim.currentState().promises.firstOrNull { !it.isDone && (it.id == q || (q.isNotEmpty() && it.content.contains(q))) }
                if (p == null) LifeEvent.PromiseUnknown(q) else {
                    sim.completePromise(p.id, nowMs)
                    LifeEvent.PromiseFulfilled(p.content)
                }
            }
            "meal_plan", "dinner_out" -> {
                // dinner_out is meal_plan with the slot fixed to dinner.
                val raw = if (call.name == "dinner_out") "dinner" else str(call, "slot")
                val s = slot(raw)
                val place = str(call, "place")
                when {
                    s == null -> LifeEvent.MealInvalidSlot(raw)
                    // A slot already eaten today is refused, and the conflict names the enum
                    // constant.
                    sim.hasEatenSlot(s, today(nowMs)) -> LifeEvent.MealPlanConflict(s.name)
                    else -> {
                        sim.planMeal(s, place, today(nowMs), nowMs)
                        // The default place word fills only the receipt; planMeal still receives
                        // the raw place, which may be empty.
                        if (call.name == "dinner_out") LifeEvent.DinnerOutPlanned(place.ifEmpty { "外面" })
                        else LifeEvent.MealPlanned(s.name, place.ifEmpty { "外面" })
                    }
                }
            }
            "meal_eaten" -> {
                val raw = str(call, "slot")
                val s = slot(raw)
                if (s == null) LifeEvent.MealInvalidSlot(raw) else {
                    // The place or dish text defaults to a fixed word. This branch returns null,
                    // so eating leaves no receipt.
                    sim.recordMealEaten(s, today(nowMs), nowMs, str(call, "place", "what").ifEmpty { "饭" })
                    null
                }
            }
            "set_status" -> { sim.submitEvents(listOf(CityEvent.StatusNote(str(call, "status"), nowMs, "status-$nowMs"))); LifeEvent.StatusSet(str(call, "status")) }
            "set_mood" -> { sim.submitEvents(listOf(CityEvent.MoodNote(str(call, "mood"), nowMs, "mood-$nowMs"))); LifeEvent.MoodSet(str(call, "mood")) }
            "trip" -> {
                val dest = str(call, "dest")
                // An ongoing trip is reported with its current destination. Otherwise the trip
                // starts with nowMs passed as both time arguments.
                if (sim.isOnTrip) LifeEvent.TripAlready(sim.tripDestination)
                else { sim.startBusinessTrip(dest, nowMs, nowMs); null }
            }
            "trip_return" -> if (sim.endTripEarly(nowMs)) null else LifeEvent.TripNotAway.INSTANCE
            else -> {
                // An unknown name changes nothing and leaves only a log line.
                AppLogger.info("LifeToolExecutor", "life::${call.name} is not carried out by the engine")
                null
            }
        }
        receipt?.let(sim::logAction)
    }

    /** move::cancel: she stops where the trip has got her; [reason] is only logged. */
    fun reportInterrupted(sim: DailyLifeSimulator, nowMs: Long, reason: String) {
        // The reason reaches only the log; the simulator gets just the time.
        AppLogger.info("LifeToolExecutor", "move::cancel ($reason)")
        sim.cancelTransit(nowMs)
    }

    /**
     * move::intent: the navigation adjutant plans the way from where she is to [query] in her
     * city ([cityName], its raw name [cityRaw]); she pays the fare and sets off.
     */
    suspend fun planAdjutantRoute(
        query: String, sim: DailyLifeSimulator, city: CityMap, nowMs: Long, adjutant: NavigationAdjutant,
        config: AgentConfig, cityName: String, cityRaw: String,
    ) {
        val s = sim.currentState()
        val here = sim.currentAoi
        // Coordinates are passed as NaN. The place name falls back to the raw AOI id when the city
        // has no matching place.
        val ctx = NavigationAdjutant.AdjutantContext(here, city.findPlace(here)?.name ?: here, Double.NaN, Double.NaN,
            sim.homeAoi, sim.workAoi, s.cash, s.savings, city, cityName, CityNames.normalize(cityRaw))
        // With no plan, nothing is charged, started or logged.
        val plan = adjutant.runAgentLoop(query, ctx, config) ?: return
        // The fare is charged only when positive, as a negative cash change keyed by the time.
        if (plan.fare > 0L) sim.submitEvents(listOf(CityEvent.CashDelta(-plan.fare, "交通:" + plan.mode, nowMs, "fare-$nowMs")))
        // Arrival is nowMs + etaSec*1000; for example, etaSec 600 arrives 600000 ms after nowMs.
        // The fare is submitted before transit starts.
        sim.startTransit(plan.toAoi, nowMs + plan.etaSec * 1000L, plan.subLabel, plan.subX, plan.subY, plan.mode, 0.0,
            here, plan.fromStation, plan.toStation, emptyList<String>(), 0L)
        sim.logAction(LifeEvent.CommuteStarted(plan.toAoi, plan.etaSec, plan.routeDescription))
    }

    /**
     * This counts unfinished goals only.
     */
    private const val MAX_GOALS = 5
    /**
     * This is the default progress step when a call gives no usable delta.
     */
    private const val GOAL_STEP = 0.1
}
